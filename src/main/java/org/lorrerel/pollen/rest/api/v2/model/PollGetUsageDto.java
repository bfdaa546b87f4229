/*
 * The constants are read and written by name, so renaming one changes what clients must send.
 */
package org.lorrerel.pollen.rest.api.v2.model;

/**
 * Which polls a search looks at, for the connected user.
 */
public enum PollGetUsageDto {
    ALL,
    INVITED,
    PARTICIPATED,
    CREATED
}
