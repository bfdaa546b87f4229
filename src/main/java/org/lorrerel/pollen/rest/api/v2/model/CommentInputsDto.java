/*
 * Request body with two nullable strings and plain accessors. Nothing here checks that the text is
 * non-blank; CommentService.checkText does that.
 */
package org.lorrerel.pollen.rest.api.v2.model;

/**
 * What a comment's author writes.
 */
public class CommentInputsDto {

    private String authorName;

    private String text;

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
}
