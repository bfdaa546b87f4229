/*
 * Response bean of a stored comment: its id, author name, text and post date, with plain getters
 * and setters.
 */
package org.lorrerel.pollen.rest.api.v2.model;

import java.time.OffsetDateTime;

/**
 * A stored comment.
 */
public class CommentRefDto {

    private String id;

    private String authorName;

    private String text;

    /**
     * OffsetDateTime carries an offset, while CommentService stamps comments with Instant.now().
     * Turning one into the other needs a zone, e.g. 08:00Z read at +02:00 becomes 10:00+02:00.
     */
    private OffsetDateTime postDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public OffsetDateTime getPostDate() {
        return postDate;
    }

    public void setPostDate(OffsetDateTime postDate) {
        this.postDate = postDate;
    }
}
