/*
 * Service-side poll, the counterpart of PollDto, with Instant dates and Choice entities in place
 * of ChoiceDto. It has plain getters and setters with no checks.
 */
package org.lorrerel.pollen.services.bean;

import java.time.Instant;
import java.util.List;

import org.lorrerel.pollen.persistence.entity.Choice;

public class PollBean {

    private String id;

    private String title;

    private String description;

    /**
     * creatorId, creatorName and creatorEmail are stored separately; nothing here derives one from
     * another.
     */
    private String creatorId;

    private String creatorName;

    private String creatorEmail;

    /**
     * An Instant has no zone: 10:00+02:00 from a PollDto becomes 08:00Z here.
     */
    private Instant createDate;

    private Instant closeDate;

    /**
     * Holds Choice entities, the same type ChoiceService creates with a position field, rather
     * than beans.
     */
    private List<Choice> choices;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getCreatorEmail() {
        return creatorEmail;
    }

    public void setCreatorEmail(String creatorEmail) {
        this.creatorEmail = creatorEmail;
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

    public List<Choice> getChoices() {
        return choices;
    }

    public void setChoices(List<Choice> choices) {
        this.choices = choices;
    }
}
