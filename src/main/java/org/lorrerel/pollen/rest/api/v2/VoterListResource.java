/*
 * Serves the voter lists of a poll through VoterListApi. Each method unwraps the PollenEntityId
 * path values with getEntityId and hands them to the injected VoterListService. Read methods then
 * pass the entities through RestMapper to build DTOs, while the invitation methods return the
 * service result directly. The class holds no state of its own beyond the two injected
 * collaborators.
 */
package org.lorrerel.pollen.rest.api.v2;

import jakarta.inject.Inject;

import java.util.List;
import java.util.Set;

import org.lorrerel.pollen.persistence.entity.Poll;
import org.lorrerel.pollen.persistence.entity.VoterList;
import org.lorrerel.pollen.persistence.entity.VoterListMember;
import org.lorrerel.pollen.rest.api.v2.api.VoterListApi;
import org.lorrerel.pollen.rest.api.v2.model.VoterListDto;
import org.lorrerel.pollen.rest.api.v2.model.VoterListMemberDto;
import org.lorrerel.pollen.services.bean.PollenEntityId;
import org.lorrerel.pollen.services.service.VoterListService;

public class VoterListResource implements VoterListApi {

    @Inject
    VoterListService voterListService;

    @Inject
    RestMapper mapper;

    @Override
    public Set<VoterListMemberDto> getVoterListMembers(PollenEntityId<Poll> pollId, PollenEntityId<VoterList> voterListId, String _permission) {
        return mapper.convertVLMSetToDto(voterListService.getVoterListMembers(pollId.getEntityId(), voterListId.getEntityId()));
    }

    @Override
    public List<VoterListDto> getVoterSublists(PollenEntityId<Poll> pollId, PollenEntityId<VoterList> voterListId, String _permission) {
        return mapper.convertVLListToDto(voterListService.getVoterSublists(pollId.getEntityId(), voterListId.getEntityId()));
    }

    @Override
    public VoterListDto getVoterList(PollenEntityId<Poll> pollId, PollenEntityId<VoterList> voterListId, String _permission) {
        // The reduced id "main" is a reserved alias: instead of looking up a list by id, it
        // fetches the poll's main voter list, so a client can reach that list without knowing its
        // real id.
        if ("main".equals(voterListId.getReducedId())) {
            return mapper.convertVLToDto(voterListService.getMainVoterList(pollId.getEntityId()));
        }
        else {
            // Any other reduced id is resolved as an ordinary voter list id within the given poll.
            return mapper.convertVLToDto(voterListService.getVoterList(pollId.getEntityId(), voterListId.getEntityId()));
        }
    }

    @Override
    public Boolean sendInvitationMember(PollenEntityId<Poll> pollId, PollenEntityId<VoterList> voterListId, PollenEntityId<VoterListMember> memberId, Boolean resend, String _permission) {
        // The service's Boolean is returned unchanged, and resend is forwarded exactly as
        // received, including when it is null.
        return voterListService.sendInvitationMember(pollId.getEntityId(), voterListId.getEntityId(), memberId.getEntityId(), resend);
    }

    @Override
    public Integer sendInvitationVoterList(PollenEntityId<Poll> pollId, PollenEntityId<VoterList> voterListId, String xPollenPermission, Boolean resend) {
        // The Integer from the service is returned as is.
        return voterListService.sendInvitationVoterList(pollId.getEntityId(), voterListId.getEntityId(), resend);
    }
}
