/*
 * Service form of VoterListMemberDto without the invitationSent flag, holding id, name, email and
 * list id as strings.
 */
package org.lorrerel.pollen.services.bean;

/**
 * A voter list member as a poll request gives it; voterListId null puts it in the main list.
 */
public class VoterListMemberBean {

    private String id;

    private String name;

    private String email;

    /**
     * Holds the request-local id of a VoterListBean.
     */
    private String voterListId;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getVoterListId() {
        return voterListId;
    }

    public void setVoterListId(String voterListId) {
        this.voterListId = voterListId;
    }
}
