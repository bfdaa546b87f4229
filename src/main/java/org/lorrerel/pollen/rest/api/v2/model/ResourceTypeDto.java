/*
 * Two constants, IMAGE and AVATAR, used by both upload routes in ResourceApi.
 */
package org.lorrerel.pollen.rest.api.v2.model;

/**
 * Its constants carry the names of ResourceType's.
 */
public enum ResourceTypeDto {
    IMAGE,
    AVATAR
}
