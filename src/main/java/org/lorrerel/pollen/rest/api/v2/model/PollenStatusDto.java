/*
 * Status response bean with three plain fields. The boolean and the count default to false and 0
 * until set.
 */
package org.lorrerel.pollen.rest.api.v2.model;

/**
 * The service's version, whether its database answers and how many polls it holds.
 */
public class PollenStatusDto {

    private String version;

    /**
     * The getter is isDatabase rather than getDatabase, so JSON bean tools see a boolean property
     * named database.
     */
    private boolean database;

    private long pollCount;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isDatabase() {
        return database;
    }

    public void setDatabase(boolean database) {
        this.database = database;
    }

    public long getPollCount() {
        return pollCount;
    }

    public void setPollCount(long pollCount) {
        this.pollCount = pollCount;
    }
}
