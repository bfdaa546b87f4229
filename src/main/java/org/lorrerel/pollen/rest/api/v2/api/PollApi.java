/*
 * Declares the JAX-RS routes under /v2/polls; an implementing class supplies the behavior and
 * inherits these annotations. Path segments arrive as PollenEntityId values, so the {pollId} text
 * must convert to that type. Routes other than listing, creation, cloning and adding a choice also
 * take the X-Pollen-Permission header, which is null when absent. @ResponseStatus fixes the
 * success status: 200 for routes with a body, 204 for void ones.
 */
package org.lorrerel.pollen.rest.api.v2.api;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import java.time.OffsetDateTime;
import java.util.Set;

import org.lorrerel.pollen.persistence.entity.Choice;
import org.lorrerel.pollen.persistence.entity.Poll;
import org.lorrerel.pollen.rest.api.v2.model.ChoiceDto;
import org.lorrerel.pollen.rest.api.v2.model.PaginatedPollsDto;
import org.lorrerel.pollen.rest.api.v2.model.PollDto;
import org.lorrerel.pollen.rest.api.v2.model.PollEditRequestDto;
import org.lorrerel.pollen.rest.api.v2.model.PollGetFilterDto;
import org.lorrerel.pollen.rest.api.v2.model.PollGetUsageDto;
import org.lorrerel.pollen.rest.api.v2.model.PollRequestDto;
import org.lorrerel.pollen.services.bean.PollenEntityId;
import org.lorrerel.pollen.services.bean.PollenEntityRef;
import org.jboss.resteasy.reactive.ResponseStatus;

/**
 * Poll endpoints: search, creation, edition, life, and the poll's choices.
 */
@Path("/v2/polls")
public interface PollApi {

    /**
     * Every filter is an optional query parameter and may be null; sortDirection is a Boolean
     * whose null the implementation must handle.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @ResponseStatus(200)
    PaginatedPollsDto getPolls(@QueryParam("title") String title,
                               @QueryParam("usage") PollGetUsageDto usage,
                               @QueryParam("filter") PollGetFilterDto filter,
                               @QueryParam("page") Integer page,
                               @QueryParam("size") Integer size,
                               @QueryParam("sortKey") String sortKey,
                               @QueryParam("sortDirection") Boolean sortDirection);

    @GET
    @Path("/{pollId}")
    @Produces(MediaType.APPLICATION_JSON)
    @ResponseStatus(200)
    PollDto getPoll(@PathParam("pollId") PollenEntityId<Poll> pollId, @HeaderParam(value = "X-Pollen-Permission") String permission);

    /**
     * The unannotated parameter is the JSON body, and the answer is a reference to the new poll.
     */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @ResponseStatus(200)
    PollenEntityRef<Poll> createPoll(PollRequestDto poll);

    /**
     * Takes no body and no permission header; the source poll is named only by its id.
     */
    @POST
    @Path("/{pollId}/clone")
    @Produces(MediaType.APPLICATION_JSON)
    @ResponseStatus(200)
    PollenEntityRef<Poll> clonePoll(@PathParam("pollId") PollenEntityId<Poll> pollId);

    /**
     * Shares the /{pollId} path with getPoll and deletePoll; the HTTP method alone selects among
     * them.
     */
    @PUT
    @Path("/{pollId}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @ResponseStatus(200)
    PollenEntityRef<Poll> editPoll(@PathParam("pollId") PollenEntityId<Poll> pollId, @HeaderParam(value = "X-Pollen-Permission") String permission, PollEditRequestDto poll);

    @DELETE
    @Path("/{pollId}")
    @ResponseStatus(204)
    void deletePoll(@PathParam("pollId") PollenEntityId<Poll> pollId, @HeaderParam(value = "X-Pollen-Permission") String permission);

    /**
     * Takes no body and answers 204, while closePoll answers 200 with an OffsetDateTime body.
     */
    @PUT
    @Path("/{pollId}/reopen")
    @ResponseStatus(204)
    void reopenPoll(@PathParam("pollId") PollenEntityId<Poll> pollId, @HeaderParam(value = "X-Pollen-Permission") String permission);

    /**
     * The instant comes back as an OffsetDateTime, which carries an offset, unlike Poll.closeDate,
     * an Instant.
     */
    @PUT
    @Path("/{pollId}/close")
    @Produces(MediaType.APPLICATION_JSON)
    @ResponseStatus(200)
    OffsetDateTime closePoll(@PathParam("pollId") PollenEntityId<Poll> pollId, @HeaderParam(value = "X-Pollen-Permission") String permission);

    /**
     * Returns a set, so each address appears once.
     */
    @GET
    @Path("/{pollId}/invalidEmails")
    @Produces(MediaType.APPLICATION_JSON)
    @ResponseStatus(200)
    Set<String> getInvalidEmails(@PathParam("pollId") PollenEntityId<Poll> pollId, @HeaderParam(value = "X-Pollen-Permission") String permission);

    /**
     * The new choice comes as JSON, and the answer is a reference to it.
     */
    @POST
    @Path("/{pollId}/choices")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @ResponseStatus(200)
    PollenEntityRef<Choice> addChoice(@PathParam("pollId") PollenEntityId<Poll> pollId, ChoiceDto choice);

    /**
     * A PUT without a body that answers with a full PollDto.
     */
    @PUT
    @Path("/{pollId}/assign")
    @Produces(MediaType.APPLICATION_JSON)
    @ResponseStatus(200)
    PollDto assignPoll(@PathParam("pollId") PollenEntityId<Poll> pollId, @HeaderParam(value = "X-Pollen-Permission") String permission);
}
