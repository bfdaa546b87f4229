/*
 * Maps vote endpoints to VoteService, unwrapping path ids. Edited and new votes are converted with
 * RestMapper, while addVote returns the service's PollenEntityRef as is. Vote pages pass through
 * PaginationResultBean before mapping.
 */
package org.lorrerel.pollen.rest.api.v2;

import jakarta.inject.Inject;

import java.util.Objects;

import org.lorrerel.pollen.persistence.entity.Poll;
import org.lorrerel.pollen.persistence.entity.Vote;
import org.lorrerel.pollen.rest.api.beans.PaginationResultBean;
import org.lorrerel.pollen.rest.api.v2.api.VoteApi;
import org.lorrerel.pollen.rest.api.v2.model.NewVoteDto;
import org.lorrerel.pollen.rest.api.v2.model.PaginatedVotesDto;
import org.lorrerel.pollen.rest.api.v2.model.VoteDto;
import org.lorrerel.pollen.services.bean.PollenEntityId;
import org.lorrerel.pollen.services.bean.PollenEntityRef;
import org.lorrerel.pollen.services.service.VoteService;
import org.nuiton.util.pagination.PaginationParameter;

/**
 * A poll's votes, through VoteService.
 */
public class VoteResource implements VoteApi {

    private static final int PAGE_SIZE_DEFAULT = 10;

    @Inject
    VoteService voteService;

    @Inject
    RestMapper mapper;

    @Override
    public PollenEntityRef<Vote> addVote(PollenEntityId<Poll> pollId, NewVoteDto vote) {
        // The voter name and choice values come from the body, and the values map is passed
        // unchanged.
        return voteService.addVote(pollId.getEntityId(), vote.getVoterName(), vote.getChoiceValues());
    }

    @Override
    public void deleteVote(PollenEntityId<Poll> pollId, PollenEntityId<Vote> voteId, String permission) {
        voteService.deleteVote(pollId.getEntityId(), voteId.getEntityId());
    }

    @Override
    public VoteDto editVote(PollenEntityId<Poll> pollId, PollenEntityId<Vote> voteId, VoteDto vote, String permission) {
        // Only the voter name and choice values are read from the body; the vote id comes from the
        // path.
        return mapper.convertVoteToDto(voteService.editVote(pollId.getEntityId(), voteId.getEntityId(), vote.getVoterName(), vote.getChoiceValues()));
    }

    @Override
    public VoteDto getNewVote(PollenEntityId<Poll> pollId, String voteToken) {
        return mapper.convertVoteToDto(voteService.getNewVote(pollId.getEntityId(), voteToken));
    }

    /**
     * Missing values give page 0 of PAGE_SIZE_DEFAULT votes, in ascending order.
     */
    @Override
    public PaginatedVotesDto getVotes(PollenEntityId<Poll> pollId, String order, Integer pageNumber, Integer pageSize, String permission) {
        // The sort direction is fixed: false is always passed, so only order and paging vary.
        // pageNumber null and pageSize 5 ask for page 0 of 5.
        PaginationParameter pagination = PaginationParameter.of(Objects.requireNonNullElse(pageNumber, 0),
                Objects.requireNonNullElse(pageSize, PAGE_SIZE_DEFAULT), order, false);
        return mapper.convertVotes(PaginationResultBean.from(voteService.getVotes(pollId.getEntityId(), pagination)));
    }
}
