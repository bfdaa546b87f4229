/*
 * Declares one GET endpoint at /v2/status that answers 200 with a PollenStatusDto as JSON.
 */
package org.lorrerel.pollen.rest.api.v2.api;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;

import org.lorrerel.pollen.rest.api.v2.model.PollenStatusDto;
import org.jboss.resteasy.reactive.ResponseStatus;

@Path("/v2/status")
public interface HealthApi {

    @GET
    @Produces("application/json")
    @ResponseStatus(200)
    public PollenStatusDto status();
}
