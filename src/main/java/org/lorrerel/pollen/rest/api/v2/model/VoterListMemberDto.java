/*
 * One invited voter: a name, an email, the list the voter belongs to, and whether an invitation
 * went out.
 */
package org.lorrerel.pollen.rest.api.v2.model;

/**
 * voterListId null puts a member of a poll request in the main list.
 */
public class VoterListMemberDto {

    private String id;

    private String name;

    private String email;

    /**
     * Holds a VoterListDto id from the same request.
     */
    private String voterListId;

    /**
     * VoterListMemberBean has the other four fields but not this one. A primitive boolean defaults
     * to false when the JSON omits it.
     */
    private boolean invitationSent;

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

    public boolean isInvitationSent() {
        return invitationSent;
    }

    public void setInvitationSent(boolean invitationSent) {
        this.invitationSent = invitationSent;
    }
}
