/*
 * Holds the counting output as a list of nested ChoiceScore beans, each naming a choice with its
 * score and rank.
 */
package org.lorrerel.pollen.rest.api.v2.model;

import java.util.List;

/**
 * A poll's result: each choice's score, best first. Tied choices share a rank.
 */
public class VoteCountingResultDto {

    /**
     * Kept in the order the counting produced, so a client can show it as is.
     */
    private List<ChoiceScore> scores;

    public List<ChoiceScore> getScores() {
        return scores;
    }

    public void setScores(List<ChoiceScore> scores) {
        this.scores = scores;
    }

    /**
     * Static, so Jackson can build it without an enclosing VoteCountingResultDto instance.
     */
    public static class ChoiceScore {

        private String choiceId;

        private String choiceName;

        private int score;

        /**
         * Not a list index: two choices scoring 7 and 7 carry equal rank values.
         */
        private int rank;

        public String getChoiceId() {
            return choiceId;
        }

        public void setChoiceId(String choiceId) {
            this.choiceId = choiceId;
        }

        public String getChoiceName() {
            return choiceName;
        }

        public void setChoiceName(String choiceName) {
            this.choiceName = choiceName;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }
}
