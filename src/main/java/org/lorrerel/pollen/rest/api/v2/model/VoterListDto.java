/*
 * One voter list in a poll request or response, with a name and the id of its parent list.
 */
package org.lorrerel.pollen.rest.api.v2.model;

/**
 * parentId null is the main list, or in a poll request a sublist of it.
 */
public class VoterListDto {

    /**
     * Members' voterListId and other lists' parentId point at this value.
     */
    private String id;

    private String name;

    private String parentId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
