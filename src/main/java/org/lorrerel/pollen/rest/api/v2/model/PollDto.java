/*
 * JSON form of a poll. It is read inside PollRequestDto when a poll is created or edited, and
 * written when a poll is returned or listed in PaginatedPollsDto. It mirrors PollBean field for
 * field, except that its dates are OffsetDateTime rather than Instant and its choices are
 * ChoiceDto rather than Choice entities.
 */
package org.lorrerel.pollen.rest.api.v2.model;

import java.time.OffsetDateTime;
import java.util.List;

public class PollDto {

    private String id;

    private String title;

    private String description;

    /**
     * creatorId, creatorName and creatorEmail are three independent strings. Nothing here keeps
     * them consistent with each other.
     */
    private String creatorId;

    private String creatorName;

    private String creatorEmail;

    /**
     * OffsetDateTime keeps the offset written in the JSON. Converting to PollBean's Instant drops
     * it, e.g. 10:00+02:00 becomes 08:00Z.
     */
    private OffsetDateTime createDate;

    private OffsetDateTime closeDate;

    /**
     * The list keeps the order it is given. ChoiceService numbers stored choices by their place in
     * the poll's list.
     */
    private List<ChoiceDto> choices;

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

    public OffsetDateTime getCreateDate() {
        return createDate;
    }

    public void setCreateDate(OffsetDateTime createDate) {
        this.createDate = createDate;
    }

    public OffsetDateTime getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(OffsetDateTime closeDate) {
        this.closeDate = closeDate;
    }

    public List<ChoiceDto> getChoices() {
        return choices;
    }

    public void setChoices(List<ChoiceDto> choices) {
        this.choices = choices;
    }
}
