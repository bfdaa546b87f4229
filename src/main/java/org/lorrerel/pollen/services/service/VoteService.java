/*
 * Handles votes on a poll. getNewVote gives an unsaved template; addVote and editVote store values
 * checked against the poll's choices; getVotes pages the stored votes; countVotes turns them into
 * a ranking. Polls are found through PollService.findPoll, so an unknown poll gives 404. The
 * connected user, when there is one, is recorded as the voter of a new vote.
 */
package org.lorrerel.pollen.services.service;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.transaction.Transactional;
import jakarta.ws.rs.BadRequestException;
import jakarta.ws.rs.NotFoundException;

import java.time.Instant;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.lorrerel.pollen.persistence.entity.Poll;
import org.lorrerel.pollen.persistence.entity.Vote;
import org.lorrerel.pollen.persistence.entity.VoterListMember;
import org.lorrerel.pollen.rest.api.v2.model.VoteCountingResultDto;
import org.lorrerel.pollen.rest.api.v2.model.VoteCountingResultDto.ChoiceScore;
import org.lorrerel.pollen.services.bean.PollenEntityRef;
import org.lorrerel.pollen.services.service.security.SecurityService;
import org.nuiton.util.pagination.PaginationParameter;
import org.nuiton.util.pagination.PaginationResult;

/**
 * The votes on a poll, and their counting.
 */
@ApplicationScoped
public class VoteService {

    /**
     * Order keys a caller may name; voteDate is the default.
     */
    private static final Set<String> SORT_KEYS = Set.of("voteDate", "voterName");

    @Inject
    SecurityService securityService;

    /**
     * An unsaved vote with no value yet for each of the poll's choices. A vote token names the
     * member of the poll's voter lists who votes.
     */
    public Vote getNewVote(String pollId, String voteToken) {
        Poll poll = PollService.findPoll(pollId);
        Vote vote = new Vote();
        vote.id = null;
        // Each choice id maps to null, so the caller sees every choice to fill in.
        poll.choices.forEach(choice -> vote.choiceValues.put(choice.id, null));
        if (voteToken != null) {
            // The token must belong to a member of one of this poll's lists; a token from another
            // poll gives 400.
            VoterListMember member = VoterListMember.find("voteToken = ?1 and voterList.poll = ?2", voteToken, poll).firstResult();
            if (member == null) {
                throw new BadRequestException("Unknown vote token");
            }
            vote.voterName = member.name;
        }
        return vote;
    }

    /**
     * Stores the vote, by the connected user when there is one.
     */
    @Transactional
    public PollenEntityRef<Vote> addVote(String pollId, String voterName, Map<String, Integer> choiceValues) {
        Vote vote = new Vote();
        // The poll is set before setValues, which reads its close date and choices.
        vote.poll = PollService.findPoll(pollId);
        vote.voter = securityService.getConnectedUser();
        vote.voteDate = Instant.now();
        setValues(vote, voterName, choiceValues);
        vote.persist();
        return PollenEntityRef.of(vote.id);
    }

    @Transactional
    public Vote editVote(String pollId, String voteId, String voterName, Map<String, Integer> choiceValues) {
        Vote vote = findVote(pollId, voteId);
        setValues(vote, voterName, choiceValues);
        return vote;
    }

    /**
     * A closed poll takes no vote; the values must be given to the poll's choices, and a null
     * value gives none.
     */
    private static void setValues(Vote vote, String voterName, Map<String, Integer> choiceValues) {
        // Checked on every store, so an edit of an existing vote is also refused once the poll is
        // closed.
        if (vote.poll.closeDate != null) {
            throw new BadRequestException("The poll is closed");
        }
        Set<String> choiceIds = vote.poll.choices.stream().map(choice -> choice.id).collect(Collectors.toSet());
        // All checks run before any field changes, so a rejected call leaves the vote as it was.
        // An empty map passes and gives a vote with no values; with choices a and b, a value for c
        // gives 400.
        if (choiceValues == null || !choiceIds.containsAll(choiceValues.keySet())) {
            throw new BadRequestException("A vote gives values to the poll's choices");
        }
        vote.voterName = voterName;
        // Values are replaced, not merged: a choice left out of the new map loses its old value.
        vote.choiceValues.clear();
        choiceValues.forEach((choiceId, value) -> {
            // With choices a and b, the values {a: 3, b: null} store only a: 3.
            if (value != null) {
                vote.choiceValues.put(choiceId, value);
            }
        });
    }

    @Transactional
    public void deleteVote(String pollId, String voteId) {
        findVote(pollId, voteId).delete();
    }

    private static Vote findVote(String pollId, String voteId) {
        // Both ids must match, so a vote of another poll is not found and gives 404.
        Vote vote = Vote.find("id = ?1 and poll.id = ?2", voteId, pollId).firstResult();
        if (vote == null) {
            throw new NotFoundException();
        }
        return vote;
    }

    /**
     * The poll's votes, ordered by vote date unless the pagination names voterName.
     */
    public PaginationResult<Vote> getVotes(String pollId, PaginationParameter pagination) {
        // Checked first, so an unknown poll gives 404 rather than an empty page.
        PollService.findPoll(pollId);
        return PaginationQueries.page(Vote.find("poll.id", PaginationQueries.sort(pagination, "voteDate", SORT_KEYS), pollId),
                pagination, Function.identity());
    }

    /**
     * Each choice's score is the sum of the values the votes gave it. The best score ranks 1, and
     * tied choices share a rank: scores 5, 5 and 2 rank 1, 1 and 3.
     */
    public VoteCountingResultDto countVotes(String pollId) {
        Poll poll = PollService.findPoll(pollId);
        Map<String, Integer> scores = new HashMap<>();
        // Sums the values per choice id; a choice that no vote rates gets no entry.
        poll.votes.forEach(vote -> vote.choiceValues.forEach((choiceId, value) -> scores.merge(choiceId, value, Integer::sum)));
        List<ChoiceScore> ranking = poll.choices.stream().map(choice -> {
            ChoiceScore score = new ChoiceScore();
            score.setChoiceId(choice.id);
            score.setChoiceName(choice.name);
            // A choice without values scores 0.
            score.setScore(scores.getOrDefault(choice.id, 0));
            return score;
        }).sorted(Comparator.comparingInt(ChoiceScore::getScore).reversed()).toList();
        // A choice's rank is 1 plus the number of choices that score strictly higher: scores 7, 3,
        // 3 and 1 rank 1, 2, 2 and 4.
        ranking.forEach(score -> score.setRank(1 + (int) ranking.stream().filter(other -> other.getScore() > score.getScore()).count()));
        VoteCountingResultDto result = new VoteCountingResultDto();
        result.setScores(ranking);
        return result;
    }
}
