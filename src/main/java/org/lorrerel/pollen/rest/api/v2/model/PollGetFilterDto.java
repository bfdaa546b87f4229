/*
 * Two-value filter on a poll's state. Declaration order gives OPENED ordinal 0 and CLOSED ordinal
 * 1.
 */
package org.lorrerel.pollen.rest.api.v2.model;

/**
 * Keeps the polls that are still open, or the closed ones.
 */
public enum PollGetFilterDto {
    OPENED,
    CLOSED
}
