/*
 * Declares the JAX-RS contract for one voter list of a poll, rooted at
 * /v2/polls/{pollId}/voterLists/{voterListId}. It covers reading the list, its members and its
 * sublists, and sending invitations to one member or to the whole list. Every method takes the
 * poll id and voter list id from the path and a permission string from the X-Pollen-Permission
 * header.
 */
package org.lorrerel.pollen.rest.api.v2.api;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import java.util.List;
import java.util.Set;

import org.lorrerel.pollen.persistence.entity.Poll;
import org.lorrerel.pollen.persistence.entity.VoterList;
import org.lorrerel.pollen.persistence.entity.VoterListMember;
import org.lorrerel.pollen.rest.api.v2.model.VoterListDto;
import org.lorrerel.pollen.rest.api.v2.model.VoterListMemberDto;
import org.lorrerel.pollen.services.bean.PollenEntityId;
import org.jboss.resteasy.reactive.ResponseStatus;

@Path("/v2/polls/{pollId}/voterLists/{voterListId}")
public interface VoterListApi {

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @ResponseStatus(200)
    VoterListDto getVoterList(@PathParam("pollId") PollenEntityId<Poll> pollId,
                              @PathParam("voterListId") PollenEntityId<VoterList> voterListId,
                              @HeaderParam(value = "X-Pollen-Permission") String permission);

    /**
     * Members come back as a Set, so the JSON array carries no promised order.
     */
    @GET
    @Path("/members")
    @Produces(MediaType.APPLICATION_JSON)
    @ResponseStatus(200)
    Set<VoterListMemberDto> getVoterListMembers(@PathParam("pollId") PollenEntityId<Poll> pollId,
                                                @PathParam("voterListId") PollenEntityId<VoterList> voterListId,
                                                @HeaderParam(value = "X-Pollen-Permission") String permission);

    /**
     * Sublists come back as a List of the same VoterListDto type that getVoterList returns for the
     * parent.
     */
    @GET
    @Path("/sublists")
    @Produces(MediaType.APPLICATION_JSON)
    @ResponseStatus(200)
    List<VoterListDto> getVoterSublists(@PathParam("pollId") PollenEntityId<Poll> pollId,
                                        @PathParam("voterListId") PollenEntityId<VoterList> voterListId,
                                        @HeaderParam(value = "X-Pollen-Permission") String permission);

    /**
     * Sends to a single member named in the path; the optional resend query flag is a nullable
     * Boolean, and the result is a Boolean.
     */
    @POST
    @Path("/members/{memberId}/send")
    @Produces(MediaType.APPLICATION_JSON)
    @ResponseStatus(200)
    Boolean sendInvitationMember(@PathParam("pollId") PollenEntityId<Poll> pollId,
                                 @PathParam("voterListId") PollenEntityId<VoterList> voterListId,
                                 @PathParam("memberId") PollenEntityId<VoterListMember> memberId,
                                 @QueryParam(value = "resend") Boolean resend,
                                 @HeaderParam(value = "X-Pollen-Permission") String permission);

    /**
     * Sends to the whole list and returns an Integer; its permission and resend parameters appear
     * in the opposite order from sendInvitationMember, and the invoker's casts follow that order.
     */
    @POST
    @Path("/send")
    @Produces(MediaType.APPLICATION_JSON)
    @ResponseStatus(200)
    Integer sendInvitationVoterList(@PathParam("pollId") PollenEntityId<Poll> pollId,
                                    @PathParam("voterListId") PollenEntityId<VoterList> voterListId,
                                    @HeaderParam(value = "X-Pollen-Permission") String permission,
                                    @QueryParam(value = "resend") Boolean resend);

}
