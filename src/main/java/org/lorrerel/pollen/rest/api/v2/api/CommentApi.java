/*
 * Declares the JAX-RS endpoints for a poll's comments under /v2/polls/{pollId}/comments. Creating
 * and listing act on the collection, while updating and deleting act on /{commentId}. Create and
 * update take a CommentInputsDto body and return a CommentRefDto, and listing returns a
 * PaginatedCommentsDto.
 */
package org.lorrerel.pollen.rest.api.v2.api;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;

import org.lorrerel.pollen.persistence.entity.Comment;
import org.lorrerel.pollen.persistence.entity.Poll;
import org.lorrerel.pollen.rest.api.v2.model.CommentInputsDto;
import org.lorrerel.pollen.rest.api.v2.model.CommentRefDto;
import org.lorrerel.pollen.rest.api.v2.model.PaginatedCommentsDto;
import org.lorrerel.pollen.services.bean.PollenEntityId;
import org.jboss.resteasy.reactive.ResponseStatus;

@Path("/v2/polls/{pollId}/comments")
public interface CommentApi {

    /**
     * POST to the collection answers 200 with a CommentRefDto rather than 201.
     */
    @POST
    @Consumes("application/json")
    @Produces("application/json")
    @ResponseStatus(200)
    public CommentRefDto createPollComment(@PathParam("pollId") PollenEntityId<Poll> pollId, CommentInputsDto comment);

    /**
     * Both ids come from the path, and the response is 204 with no body.
     */
    @DELETE
    @Path("/{commentId}")
    @Produces("application/json")
    @ResponseStatus(204)
    public void deletePollComment(@PathParam("pollId") PollenEntityId<Poll> pollId, @PathParam("commentId") PollenEntityId<Comment> commentId);

    /**
     * Paging and sorting come from optional query parameters. Any that are left out arrive as
     * null; for example, ?pageSize=20 gives pageNumber, order and desc as null.
     */
    @GET
    @Produces("application/json")
    @ResponseStatus(200)
    public PaginatedCommentsDto getPollComments(@PathParam("pollId") PollenEntityId<Poll> pollId, @QueryParam("pageNumber") Integer pageNumber, @QueryParam("pageSize") Integer pageSize, @QueryParam("order") String order, @QueryParam("desc") Boolean desc);

    @PUT
    @Path("/{commentId}")
    @Consumes("application/json")
    @Produces("application/json")
    @ResponseStatus(200)
    public CommentRefDto updatePollComment(@PathParam("pollId") PollenEntityId<Poll> pollId, @PathParam("commentId") PollenEntityId<Comment> commentId, CommentInputsDto comment);
}
