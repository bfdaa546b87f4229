/*
 * A stored vote as the API returns it: id, voter name, date, and the value given to each choice.
 */
package org.lorrerel.pollen.rest.api.v2.model;

import java.time.OffsetDateTime;
import java.util.Map;

public class VoteDto {

    private String id;

    private String voterName;

    /**
     * An OffsetDateTime, so the offset is written into the JSON.
     */
    private OffsetDateTime voteDate;

    /**
     * Keyed by choice id, like the NewVoteDto the vote was cast with.
     */
    private Map<String, Integer> choiceValues;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVoterName() {
        return voterName;
    }

    public void setVoterName(String voterName) {
        this.voterName = voterName;
    }

    public OffsetDateTime getVoteDate() {
        return voteDate;
    }

    public void setVoteDate(OffsetDateTime voteDate) {
        this.voteDate = voteDate;
    }

    public Map<String, Integer> getChoiceValues() {
        return choiceValues;
    }

    public void setChoiceValues(Map<String, Integer> choiceValues) {
        this.choiceValues = choiceValues;
    }
}
