/*
 * Hands the poll id to VoteService.countVotes and returns its result DTO directly, with no
 * RestMapper step in between.
 */
package org.lorrerel.pollen.rest.api.v2;

import jakarta.inject.Inject;

import org.lorrerel.pollen.persistence.entity.Poll;
import org.lorrerel.pollen.rest.api.v2.api.VoteCountingApi;
import org.lorrerel.pollen.rest.api.v2.model.VoteCountingResultDto;
import org.lorrerel.pollen.services.bean.PollenEntityId;
import org.lorrerel.pollen.services.service.VoteService;

/**
 * A poll's result, counted by VoteService from the stored votes.
 */
public class VoteCountingResource implements VoteCountingApi {

    @Inject
    VoteService voteService;

    @Override
    public VoteCountingResultDto getMainResult(PollenEntityId<Poll> pollId, String permission) {
        // The service builds the DTO itself, so changes to the result's shape belong there.
        return voteService.countVotes(pollId.getEntityId());
    }
}
