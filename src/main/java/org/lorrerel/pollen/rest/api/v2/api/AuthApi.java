/*
 * Declares the v2 authentication endpoints as a JAX-RS interface. login reads the Authorization
 * header and returns a PollenUserIdDto. logout answers with a Response built by the
 * implementation. Password reset is split over two endpoints, password-reset-requests and
 * password-reset-confirmations. Each method fixes its HTTP verb, path under /v2, media types and
 * success status.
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
import jakarta.ws.rs.core.Response;

import org.lorrerel.pollen.persistence.entity.PollenUser;
import org.lorrerel.pollen.rest.api.v2.model.ConfirmPasswordResetRequestDto;
import org.lorrerel.pollen.rest.api.v2.model.PasswordPolicyDto;
import org.lorrerel.pollen.rest.api.v2.model.PollenUserIdDto;
import org.lorrerel.pollen.rest.api.v2.model.RequestPasswordResetRequestDto;
import org.lorrerel.pollen.services.bean.PollenEntityId;
import org.jboss.resteasy.reactive.ResponseStatus;

@Path("/v2")
public interface AuthApi {

    @PUT
    @Path("/password-reset-confirmations")
    @Consumes("application/json")
    @ResponseStatus(204)
    public void confirmPasswordReset(@PathParam("userId") PollenEntityId<PollenUser> userId, ConfirmPasswordResetRequestDto confirmation);

    /**
     * Takes no input of any kind and answers 200 with JSON.
     */
    @GET
    @Path("/password-policy")
    @Produces("application/json")
    @ResponseStatus(200)
    public PasswordPolicyDto getPasswordPolicy();

    /**
     * The header value arrives as the raw string; decoding it is left to the implementation.
     */
    @POST
    @Path("/login")
    @Produces("application/json")
    @ResponseStatus(200)
    public PollenUserIdDto login(@HeaderParam("Authorization") String authorization);

    @DELETE
    @Path("/logout")
    @Produces("application/json")
    @ResponseStatus(204)
    public Response logout();

    /**
     * Answers 204 with an empty body whenever the implementation returns without throwing.
     */
    @POST
    @Path("/password-reset-requests")
    @Consumes("application/json")
    @ResponseStatus(204)
    public void requestPasswordReset(RequestPasswordResetRequestDto request);
}
