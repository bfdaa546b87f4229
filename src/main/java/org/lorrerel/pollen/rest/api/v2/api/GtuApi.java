/*
 * Declares two GET endpoints under /v2/gtu. The root returns a binary octet-stream Response, and
 * /define returns a JSON Boolean.
 */
package org.lorrerel.pollen.rest.api.v2.api;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Response;

import org.jboss.resteasy.reactive.ResponseStatus;

@Path("/v2/gtu")
public interface GtuApi {

    @GET
    @Produces("application/octet-stream")
    @ResponseStatus(200)
    public Response getGtu();

    @GET
    @Path("/define")
    @Produces("application/json")
    @ResponseStatus(200)
    public Boolean isGtu();
}
