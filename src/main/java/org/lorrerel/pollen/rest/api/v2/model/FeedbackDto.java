/*
 * Request body with the sender's address and the message text. Both are plain nullable strings
 * with accessors and no format or length validation.
 */
package org.lorrerel.pollen.rest.api.v2.model;

/**
 * Feedback from a user, mailed to the configured recipient.
 */
public class FeedbackDto {

    private String email;

    private String message;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
