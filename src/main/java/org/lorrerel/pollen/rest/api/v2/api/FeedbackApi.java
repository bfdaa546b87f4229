/*
 * Declares a single POST endpoint at /v2/feedback that takes a JSON FeedbackDto body and answers
 * 200 with a JSON Boolean.
 */
package org.lorrerel.pollen.rest.api.v2.api;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;

import org.lorrerel.pollen.rest.api.v2.model.FeedbackDto;
import org.jboss.resteasy.reactive.ResponseStatus;

@Path("/v2/feedback")
public interface FeedbackApi {

    @POST
    @Consumes("application/json")
    @Produces("application/json")
    @ResponseStatus(200)
    public Boolean addFeedBack(FeedbackDto feedback);
}
