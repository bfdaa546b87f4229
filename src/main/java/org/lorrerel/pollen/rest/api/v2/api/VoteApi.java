/*
 * Declares the JAX-RS contract for the votes of one poll under /v2/polls/{pollId}/votes, covering
 * adding, listing, preparing, editing and deleting them. Each method is reached through its own
 * EndpointInvoker class, and those classes cast the argument array in the order the parameters are
 * declared here. Most operations read an X-Pollen-Permission header string and hand it to the
 * implementation.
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

import org.lorrerel.pollen.persistence.entity.Poll;
import org.lorrerel.pollen.persistence.entity.Vote;
import org.lorrerel.pollen.rest.api.v2.model.NewVoteDto;
import org.lorrerel.pollen.rest.api.v2.model.PaginatedVotesDto;
import org.lorrerel.pollen.rest.api.v2.model.VoteDto;
import org.lorrerel.pollen.services.bean.PollenEntityId;
import org.lorrerel.pollen.services.bean.PollenEntityRef;
import org.jboss.resteasy.reactive.ResponseStatus;

@Path("/v2/polls/{pollId}/votes")
public interface VoteApi {

    /**
     * Takes the new vote as a JSON body and reads no permission header, unlike the other
     * operations here.
     */
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @ResponseStatus(200)
    PollenEntityRef<Vote> addVote(@PathParam("pollId") PollenEntityId<Poll> pollId, NewVoteDto vote);

    @DELETE
    @Path("{voteId}")
    @ResponseStatus(204)
    void deleteVote(@PathParam("pollId") PollenEntityId<Poll> pollId, @PathParam("voteId") PollenEntityId<Vote> voteId, @HeaderParam(value = "X-Pollen-Permission") String permission);

    @PUT
    @Path("{voteId}")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @ResponseStatus(200)
    VoteDto editVote(@PathParam("pollId") PollenEntityId<Poll> pollId, @PathParam("voteId") PollenEntityId<Vote> voteId, VoteDto vote, @HeaderParam(value = "X-Pollen-Permission") String permission);

    /**
     * Binds the same X-Pollen-Permission header as the other methods, but names the value
     * voteToken.
     */
    @GET
    @Path("/new")
    @Produces(MediaType.APPLICATION_JSON)
    @ResponseStatus(200)
    VoteDto getNewVote(@PathParam("pollId") PollenEntityId<Poll> pollId, @HeaderParam(value = "X-Pollen-Permission") String voteToken);

    /**
     * pageNumber and pageSize are nullable Integers, so leaving them out of the query gives the
     * implementation null rather than zero.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @ResponseStatus(200)
    PaginatedVotesDto getVotes(@PathParam("pollId") PollenEntityId<Poll> pollId,
                               @QueryParam("order") String order,
                               @QueryParam("pageNumber") Integer pageNumber,
                               @QueryParam("pageSize") Integer pageSize,
                               @HeaderParam(value = "X-Pollen-Permission") String permission);

}
