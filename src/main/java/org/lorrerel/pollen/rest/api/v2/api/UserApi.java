/*
 * Declares the v2 user-account endpoints as a JAX-RS interface. They cover creating, reading,
 * editing and deleting users; adding, editing, removing, validating and defaulting email
 * addresses; changing the password; and uploading or removing an avatar. Paths fall into two
 * families: /users/... for account records and /user/... for email addresses, the password, the
 * avatar and the connected user, so /user and /users/ reach different methods. Ids in paths bind
 * to PollenEntityId values, and each method fixes its verb, media types and success status.
 */
package org.lorrerel.pollen.rest.api.v2.api;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;

import java.io.InputStream;

import org.lorrerel.pollen.persistence.entity.PollenResource;
import org.lorrerel.pollen.persistence.entity.PollenUser;
import org.lorrerel.pollen.persistence.entity.PollenUserEmailAddress;
import org.lorrerel.pollen.rest.api.v2.model.ChangePasswordDto;
import org.lorrerel.pollen.rest.api.v2.model.NewEmailDto;
import org.lorrerel.pollen.rest.api.v2.model.NewUserDto;
import org.lorrerel.pollen.rest.api.v2.model.ResendValidationRequestDto;
import org.lorrerel.pollen.rest.api.v2.model.UserDto;
import org.lorrerel.pollen.rest.api.v2.model.UserEmailAddressDto;
import org.lorrerel.pollen.rest.api.v2.model.UserSummaryDto;
import org.lorrerel.pollen.services.bean.PollenEntityId;
import org.jboss.resteasy.reactive.ResponseStatus;

@Path("/v2")
public interface UserApi {

    @POST
    @Path("/user/{userId}/email")
    @Consumes("application/json")
    @ResponseStatus(200)
    public void addEmail(@PathParam("userId") PollenEntityId<PollenUser> userId, NewEmailDto newEmail);

    @PUT
    @Path("/user/password")
    @Consumes("application/json")
    @Produces("application/json")
    @ResponseStatus(204)
    public void changePassword(ChangePasswordDto changePassword);

    /**
     * Answers 200 with the new user's id as JSON, not 201.
     */
    @POST
    @Path("/users/")
    @Consumes("application/json")
    @Produces("application/json")
    @ResponseStatus(200)
    public PollenEntityId<PollenUser> createUser(NewUserDto newUser);

    /**
     * anonymize is an optional query flag; when it is absent it arrives as null, not false.
     */
    @DELETE
    @Path("/users/{userId}")
    @Produces("application/json")
    @ResponseStatus(204)
    public void deleteUser(@PathParam("userId") PollenEntityId<PollenUser> userId, @QueryParam("anonymize") Boolean anonymize);

    /**
     * No id appears in the path, so the user whose avatar is removed is chosen by the
     * implementation, not by the request.
     */
    @DELETE
    @Path("/user/avatar")
    @ResponseStatus(204)
    public void deleteUserAvatar();

    /**
     * Both ids come from the path, and the address data comes from the body; the edited address is
     * returned as JSON.
     */
    @PUT
    @Path("/user/{userId}/email/{emailAddressId}")
    @Consumes("application/json")
    @Produces("application/json")
    @ResponseStatus(200)
    public UserEmailAddressDto editEmailAddress(@PathParam("userId") PollenEntityId<PollenUser> userId, @PathParam("emailAddressId") PollenEntityId<PollenUserEmailAddress> emailAddressId, UserEmailAddressDto emailAddress);

    @PUT
    @Path("/users/{userId}")
    @Consumes("application/json")
    @Produces("application/json")
    @ResponseStatus(200)
    public UserDto editUser(@PathParam("userId") PollenEntityId<PollenUser> userId, UserDto user);

    @GET
    @Path("/user")
    @Produces("application/json")
    @ResponseStatus(200)
    public UserSummaryDto getConnectedUser();

    @GET
    @Path("/users/{userId}")
    @Produces("application/json")
    @ResponseStatus(200)
    public UserDto getUser(@PathParam("userId") PollenEntityId<PollenUser> userId);

    @DELETE
    @Path("/user/{userId}/email/{emailAddressId}")
    @ResponseStatus(204)
    public void removeEmailAddress(@PathParam("userId") PollenEntityId<PollenUser> userId, @PathParam("emailAddressId") PollenEntityId<PollenUserEmailAddress> emailAddressId);

    /**
     * The address is taken from the request body rather than from the path or a query value, and
     * success is 204.
     */
    @POST
    @Path("/resendValidation")
    @Consumes("application/json")
    @ResponseStatus(204)
    public void resendValidationEmail(String emailAddress);

    @POST
    @Path("/user/{userId}/email/{emailAddressId}/resendValidation")
    @Consumes("application/json")
    @Produces("application/json")
    @ResponseStatus(201)
    public void resendValidationWithUserId(@PathParam("userId") PollenEntityId<PollenUser> userId, @PathParam("emailAddressId") PollenEntityId<PollenUserEmailAddress> emailAddressId, ResendValidationRequestDto request);

    /**
     * Takes no body and returns nothing; both ids come from the path, and success is 204.
     */
    @PUT
    @Path("/user/{userId}/email/{emailAddressId}/default")
    @ResponseStatus(204)
    public void setDefaultEmailAddress(@PathParam("userId") PollenEntityId<PollenUser> userId, @PathParam("emailAddressId") PollenEntityId<PollenUserEmailAddress> emailAddressId);

    /**
     * A multipart form with three parts: the file stream under avatar, plus filename and
     * contentType as separate text fields. The result is the id of a PollenResource.
     */
    @POST
    @Path("/user/avatar")
    @Consumes("multipart/form-data")
    @Produces("application/json")
    @ResponseStatus(200)
    public PollenEntityId<PollenResource> uploadAvatar(@FormParam("avatar") InputStream avatar, @FormParam("filename") String fileName, @FormParam("contentType") String contentType);

    /**
     * The token comes from the query string, as in PUT /v2/users/{userId}/validateEmail?token=abc;
     * a missing token arrives as null.
     */
    @PUT
    @Path("/users/{userId}/validateEmail")
    @ResponseStatus(204)
    public void validateUserEmail(@PathParam("userId") PollenEntityId<PollenUser> userId, @QueryParam("token") String token);
}
