/*
 * Declares a single read-only endpoint at /v2/polls/{pollId}/results that returns the poll's main
 * result as JSON, taking the poll id from the path and a permission string from the
 * X-Pollen-Permission header.
 */
package org.lorrerel.pollen.rest.api.v2.api;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import org.lorrerel.pollen.persistence.entity.Poll;
import org.lorrerel.pollen.rest.api.v2.model.VoteCountingResultDto;
import org.lorrerel.pollen.services.bean.PollenEntityId;
import org.jboss.resteasy.reactive.ResponseStatus;

@Path("/v2/polls/{pollId}/results")
public interface VoteCountingApi {

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @ResponseStatus(200)
    VoteCountingResultDto getMainResult(@PathParam("pollId") PollenEntityId<Poll> pollId, @HeaderParam(value = "X-Pollen-Permission") String permission);

}
