/*
 * Stored in PollenResource by constant name, so renaming a constant changes stored values.
 */
package org.lorrerel.pollen.persistence.entity;

/**
 * What a stored resource is used for: an image uploaded for a poll, or a user's avatar.
 */
public enum ResourceType {
    IMAGE,
    AVATAR
}
