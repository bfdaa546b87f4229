package org.lorrerel.pollen.services.service;

import jakarta.enterprise.context.ApplicationScoped;

import java.time.Instant;
import java.util.List;
import java.util.Set;

import org.lorrerel.pollen.persistence.entity.Poll;
import org.lorrerel.pollen.services.bean.PollBean;
import org.lorrerel.pollen.services.bean.PollSummaryBean;
import org.lorrerel.pollen.services.bean.PollenEntityId;
import org.lorrerel.pollen.services.bean.PollenEntityRef;
import org.lorrerel.pollen.services.bean.VoterListBean;
import org.lorrerel.pollen.services.bean.VoterListMemberBean;
import org.nuiton.util.pagination.PaginationParameter;
import org.nuiton.util.pagination.PaginationResult;

/**
 * Polls: creation, search, edition and life. Its bodies are the work of the polls issue.
 */
@ApplicationScoped
public class PollService {

    public PaginationResult<PollSummaryBean> searchPolls(PaginationParameter pagination, String title) {
        throw new UnsupportedOperationException();
    }

    public PaginationResult<PollSummaryBean> searchAllPolls(PaginationParameter pagination, String title, String filter) {
        throw new UnsupportedOperationException();
    }

    public PaginationResult<PollSummaryBean> searchInvitedPolls(PaginationParameter pagination, String title, String filter) {
        throw new UnsupportedOperationException();
    }

    public PaginationResult<PollSummaryBean> searchParticipatedPolls(PaginationParameter pagination, String title, String filter) {
        throw new UnsupportedOperationException();
    }

    public PaginationResult<PollSummaryBean> searchCreatedPolls(PaginationParameter pagination, String title, String filter) {
        throw new UnsupportedOperationException();
    }

    public PollBean getPoll(String pollId) {
        throw new UnsupportedOperationException();
    }

    public PollenEntityRef<Poll> createPoll(PollBean poll, List<VoterListBean> voterLists, List<VoterListMemberBean> voterListMembers) {
        throw new UnsupportedOperationException();
    }

    public PollenEntityRef<Poll> clonePoll(String pollId) {
        throw new UnsupportedOperationException();
    }

    public PollenEntityRef<Poll> editPoll(PollBean poll, List<VoterListBean> voterLists, List<VoterListMemberBean> voterListMembers) {
        throw new UnsupportedOperationException();
    }

    public void deletePoll(String pollId) {
        throw new UnsupportedOperationException();
    }

    public void reopenPoll(String pollId) {
        throw new UnsupportedOperationException();
    }

    public Instant closePoll(String pollId) {
        throw new UnsupportedOperationException();
    }

    public Set<String> getInvalidEmails(PollenEntityId<Poll> pollId) {
        throw new UnsupportedOperationException();
    }

    public PollBean assignPollToConnectedUser(String pollId) {
        throw new UnsupportedOperationException();
    }
}
