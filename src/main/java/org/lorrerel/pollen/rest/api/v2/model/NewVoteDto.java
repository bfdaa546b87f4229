/*
 * Request body for casting a vote: a voter name and one value per choice.
 */
package org.lorrerel.pollen.rest.api.v2.model;

import java.util.Map;

/**
 * A new vote: the value given to each choice, keyed by the choice's id.
 */
public class NewVoteDto {

    private String voterName;

    /**
     * Boxed Integer values allow a key mapped to null, which differs from a choice id that is
     * absent from the map.
     */
    private Map<String, Integer> choiceValues;

    public String getVoterName() {
        return voterName;
    }

    public void setVoterName(String voterName) {
        this.voterName = voterName;
    }

    public Map<String, Integer> getChoiceValues() {
        return choiceValues;
    }

    public void setChoiceValues(Map<String, Integer> choiceValues) {
        this.choiceValues = choiceValues;
    }
}
