/*
 * Body of a poll creation, and, through PollEditRequestDto, of an edit. It carries the poll plus
 * flat lists of voter lists and members.
 */
package org.lorrerel.pollen.rest.api.v2.model;

import java.util.List;

public class PollRequestDto {

    private PollDto poll;

    /**
     * A flat list; the list tree comes from each VoterListDto's parentId.
     */
    private List<VoterListDto> voterLists;

    /**
     * Each member names its list by voterListId, which refers to a VoterListDto id in this same
     * request.
     */
    private List<VoterListMemberDto> voterListMembers;

    public PollDto getPoll() {
        return poll;
    }

    public void setPoll(PollDto poll) {
        this.poll = poll;
    }

    public List<VoterListDto> getVoterLists() {
        return voterLists;
    }

    public void setVoterLists(List<VoterListDto> voterLists) {
        this.voterLists = voterLists;
    }

    public List<VoterListMemberDto> getVoterListMembers() {
        return voterListMembers;
    }

    public void setVoterListMembers(List<VoterListMemberDto> voterListMembers) {
        this.voterListMembers = voterListMembers;
    }
}
