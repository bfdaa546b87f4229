package org.lorrerel.pollen.services.service;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.List;
import java.util.Set;

import org.lorrerel.pollen.persistence.entity.VoterList;
import org.lorrerel.pollen.persistence.entity.VoterListMember;

/**
 * A poll's voter lists and the invitations mailed to their members. Its bodies are the work of
 * the polls issue.
 */
@ApplicationScoped
public class VoterListService {

    public Set<VoterListMember> getVoterListMembers(String pollId, String voterListId) {
        throw new UnsupportedOperationException();
    }

    public List<VoterList> getVoterSublists(String pollId, String voterListId) {
        throw new UnsupportedOperationException();
    }

    public VoterList getMainVoterList(String pollId) {
        throw new UnsupportedOperationException();
    }

    public VoterList getVoterList(String pollId, String voterListId) {
        throw new UnsupportedOperationException();
    }

    public Boolean sendInvitationMember(String pollId, String voterListId, String memberId, Boolean resend) {
        throw new UnsupportedOperationException();
    }

    public Integer sendInvitationVoterList(String pollId, String voterListId, Boolean resend) {
        throw new UnsupportedOperationException();
    }
}
