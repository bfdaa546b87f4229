/*
 * Service form of VoterListDto, with the same three strings, id, name and parentId, and plain
 * accessors.
 */
package org.lorrerel.pollen.services.bean;

/**
 * A voter list as a poll request gives it. Its id only ties members and sublists to it within the
 * request; parentId null makes it a sublist of the poll's main list.
 */
public class VoterListBean {

    private String id;

    private String name;

    /**
     * Holds another VoterListBean's id from the same request.
     */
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
