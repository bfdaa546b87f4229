/*
 * Serves the version-two poll endpoints declared by PollApi by translating between REST DTOs and
 * service beans. Each method unwraps the entity id where needed, hands the work to PollService or
 * ChoiceService, and converts results back through the injected RestMapper. Listing requests first
 * normalise paging and sorting inputs in toPaginationParameter, then pick a search variant from
 * the usage value.
 */
package org.lorrerel.pollen.rest.api.v2;

import jakarta.inject.Inject;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.lorrerel.pollen.persistence.entity.Choice;
import org.lorrerel.pollen.persistence.entity.Poll;
import org.lorrerel.pollen.rest.api.beans.PaginationResultBean;
import org.lorrerel.pollen.rest.api.v2.api.PollApi;
import org.lorrerel.pollen.rest.api.v2.model.ChoiceDto;
import org.lorrerel.pollen.rest.api.v2.model.PaginatedPollsDto;
import org.lorrerel.pollen.rest.api.v2.model.PollDto;
import org.lorrerel.pollen.rest.api.v2.model.PollEditRequestDto;
import org.lorrerel.pollen.rest.api.v2.model.PollGetFilterDto;
import org.lorrerel.pollen.rest.api.v2.model.PollGetUsageDto;
import org.lorrerel.pollen.rest.api.v2.model.PollRequestDto;
import org.lorrerel.pollen.services.bean.PollBean;
import org.lorrerel.pollen.services.bean.PollSummaryBean;
import org.lorrerel.pollen.services.bean.PollenEntityId;
import org.lorrerel.pollen.services.bean.PollenEntityRef;
import org.lorrerel.pollen.services.bean.VoterListBean;
import org.lorrerel.pollen.services.bean.VoterListMemberBean;
import org.lorrerel.pollen.services.service.ChoiceService;
import org.lorrerel.pollen.services.service.PollService;
import org.nuiton.util.pagination.PaginationParameter;
import org.nuiton.util.pagination.PaginationResult;

public class PollResource implements PollApi {

    private static final int PAGE_SIZE_DEFAULT = 10;

    @Inject
    PollService pollService;

    @Inject
    RestMapper mapper;

    @Inject
    ChoiceService choiceService;

    /**
     * Fills in defaults for absent query values: page 0, size 10 and sort direction false. For
     * example page=null, size=null, sortKey="title", sortDirection=null gives of(0, 10, "title",
     * false). With sortKey=null, sortDirection is ignored and the result is the unsorted of(0,
     * 10).
     */
    private PaginationParameter toPaginationParameter(Integer page, Integer size, String sortKey, Boolean sortDirection) {

        int actualPage = Optional.ofNullable(page).orElse(0);
        int actualSize = Optional.ofNullable(size).orElse(PAGE_SIZE_DEFAULT);

        PaginationParameter pagination;
        if (sortKey != null) {
            boolean direction = Optional.ofNullable(sortDirection).orElse(false);
            pagination = PaginationParameter.of(actualPage, actualSize, sortKey, direction);
        } else {
            pagination = PaginationParameter.of(actualPage, actualSize);
        }
        return pagination;
    }

    @Override
    public PaginatedPollsDto getPolls(String title, PollGetUsageDto usage, PollGetFilterDto filterDto, Integer page, Integer size, String sortKey, Boolean sortDirection) {

        PaginationParameter pagination = toPaginationParameter(page, size, sortKey, sortDirection);

        PaginationResult<PollSummaryBean> result;
        // With no usage value the plain title search runs and any filter is ignored.
        if (usage == null) {
            result = pollService.searchPolls(pagination, title);
        } else {
            // The filter is passed by its enum constant name, or as null when none was sent.
            String filter = Optional.ofNullable(filterDto).map(PollGetFilterDto::name).orElse(null);
            // The switch expression covers ALL, INVITED, PARTICIPATED and CREATED. Each selects
            // the matching scoped search with the same pagination, title and filter.
            result = switch (usage) {
                case ALL -> pollService.searchAllPolls(pagination, title, filter);
                case INVITED -> pollService.searchInvitedPolls(pagination, title, filter);
                case PARTICIPATED -> pollService.searchParticipatedPolls(pagination, title, filter);
                case CREATED -> pollService.searchCreatedPolls(pagination, title, filter);
            };
        }
        // The service's PaginationResult is copied into a PaginationResultBean before the mapper
        // turns it into the paginated DTO.
        PaginationResultBean<PollSummaryBean> bean = PaginationResultBean.from(result);
        return mapper.convertPolls(bean);
    }

    @Override
    public PollDto getPoll(PollenEntityId<Poll> id, String token) {
        PollBean poll = pollService.getPoll(id.getEntityId());
        return mapper.convertPollToDto(poll);
    }

    @Override
    public PollenEntityRef<Poll> createPoll(PollRequestDto pollRequestDto) {

        // The poll, its voter lists and their members are converted separately and handed to the
        // service together. The service returns the reference of the created poll.
        PollBean poll = mapper.convert(pollRequestDto.getPoll());
        List<VoterListBean> voterLists = mapper.convertVLListToBean(pollRequestDto.getVoterLists());
        List<VoterListMemberBean> voterListMembers = mapper.convertVLMListToBean(pollRequestDto.getVoterListMembers());

        return pollService.createPoll(poll, voterLists, voterListMembers);
    }

    @Override
    public PollenEntityRef<Poll> clonePoll(PollenEntityId<Poll> id) {
        return pollService.clonePoll(id.getEntityId());
    }

    @Override
    public PollenEntityRef<Poll> editPoll(PollenEntityId<Poll> id, String token, PollEditRequestDto pollEditRequestDto) {
        // Same conversion as createPoll, but the service is told which existing poll to update by
        // its entity id.
        PollBean pollBean = mapper.convert(pollEditRequestDto.getPoll());
        List<VoterListBean> voterLists = mapper.convertVLListToBean(pollEditRequestDto.getVoterLists());
        List<VoterListMemberBean> voterListMembers = mapper.convertVLMListToBean(pollEditRequestDto.getVoterListMembers());
        return pollService.editPoll(id.getEntityId(), pollBean, voterLists, voterListMembers);
    }

    @Override
    public void deletePoll(PollenEntityId<Poll> id, String token) {
        pollService.deletePoll(id.getEntityId());
    }

    @Override
    public void reopenPoll(PollenEntityId<Poll> id, String token) {
        pollService.reopenPoll(id.getEntityId());
    }

    @Override
    public OffsetDateTime closePoll(PollenEntityId<Poll> id, String token) {
        // The mapper turns the service's close time into an OffsetDateTime before it is returned.
        return mapper.convertDate(pollService.closePoll(id.getEntityId()));
    }

    @Override
    public Set<String> getInvalidEmails(PollenEntityId<Poll> id, String token) {
        // Unlike the other calls, the whole PollenEntityId is passed rather than its unwrapped
        // entity id.
        return pollService.getInvalidEmails(id);
    }

    @Override
    public PollenEntityRef<Choice> addChoice(PollenEntityId<Poll> pollId, ChoiceDto choiceDto) {
        // The choice DTO is mapped to a service bean and attached to the poll identified by
        // pollId. The new choice's reference is returned.
        return choiceService.addChoice(pollId.getEntityId(), mapper.map(choiceDto));
    }

    @Override
    public PollDto assignPoll(PollenEntityId<Poll> id, String token) {
        // Hands the poll to the connected user and returns the resulting poll converted to a DTO.
        return mapper.convertPollToDto(pollService.assignPollToConnectedUser(id.getEntityId()));
    }

}
