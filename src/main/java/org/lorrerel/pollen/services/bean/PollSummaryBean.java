/*
 * Lighter form of PollBean for result lists. It drops the description and creator email, and keeps
 * the id, title, creator id and name, and both dates.
 */
package org.lorrerel.pollen.services.bean;

import java.time.Instant;

/**
 * A poll as a search lists it, without its choices.
 */
public class PollSummaryBean {

    private String id;

    private String title;

    private String creatorId;

    private String creatorName;

    /**
     * An Instant, like PollBean's dates; it needs an offset to become PollDto's OffsetDateTime.
     */
    private Instant createDate;

    /**
     * Carried so a list can tell open polls from closed ones without loading each poll.
     */
    private Instant closeDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public Instant getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Instant createDate) {
        this.createDate = createDate;
    }

    public Instant getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(Instant closeDate) {
        this.closeDate = closeDate;
    }
}
