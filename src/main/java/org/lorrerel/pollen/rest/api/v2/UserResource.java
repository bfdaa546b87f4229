/*
 * Maps user endpoints to PollenUserService, unwrapping PollenEntityId values to entity ids; the
 * connected user's password and identity go to SecurityService. Entities that come back are turned
 * into DTOs by RestMapper. Uploaded avatars go through ApiUtils into a temporary file before the
 * service stores them. An invalid email activation token thrown from this class's endpoints
 * answers 400.
 */
package org.lorrerel.pollen.rest.api.v2;

import jakarta.inject.Inject;
import jakarta.ws.rs.core.Response;

import java.io.InputStream;

import org.jboss.resteasy.reactive.server.ServerExceptionMapper;
import org.lorrerel.pollen.persistence.entity.PollenResource;
import org.lorrerel.pollen.persistence.entity.PollenUser;
import org.lorrerel.pollen.persistence.entity.PollenUserEmailAddress;
import org.lorrerel.pollen.persistence.entity.ResourceType;
import org.lorrerel.pollen.rest.api.v1.ApiUtils;
import org.lorrerel.pollen.rest.api.v2.api.UserApi;
import org.lorrerel.pollen.rest.api.v2.model.ChangePasswordDto;
import org.lorrerel.pollen.rest.api.v2.model.NewEmailDto;
import org.lorrerel.pollen.rest.api.v2.model.NewUserDto;
import org.lorrerel.pollen.rest.api.v2.model.ResendValidationRequestDto;
import org.lorrerel.pollen.rest.api.v2.model.UserDto;
import org.lorrerel.pollen.rest.api.v2.model.UserEmailAddressDto;
import org.lorrerel.pollen.rest.api.v2.model.UserSummaryDto;
import org.lorrerel.pollen.services.bean.PollenEntityId;
import org.lorrerel.pollen.services.bean.resource.ResourceFileBean;
import org.lorrerel.pollen.services.service.PollenUserService;
import org.lorrerel.pollen.services.service.security.PollenInvalidEmailActivationTokenException;
import org.lorrerel.pollen.services.service.security.SecurityService;

/**
 * User accounts, their email addresses and avatar, through PollenUserService; the connected
 * user's password through SecurityService.
 */
public class UserResource implements UserApi {

    @Inject
    PollenUserService userService;

    @Inject
    SecurityService securityService;

    @Inject
    RestMapper mapper;

    @ServerExceptionMapper
    public Response invalidToken(PollenInvalidEmailActivationTokenException e) {
        return Response.status(Response.Status.BAD_REQUEST).build();
    }

    @Override
    public void addEmail(PollenEntityId<PollenUser> userId, NewEmailDto newEmail) {
        userService.addEmailAddress(userId.getEntityId(), newEmail.getEmailAddress());
    }

    @Override
    public void changePassword(ChangePasswordDto changePassword) {
        // Both passwords go to the service as given; no user id is passed.
        securityService.changePassword(changePassword.getOldPassword(), changePassword.getNewPassword());
    }

    @Override
    public PollenEntityId<PollenUser> createUser(NewUserDto newUser) {
        // The service returns the new user's id, which is sent back as the response.
        return userService.createUser(newUser.getName(), newUser.getEmailAddress(), newUser.getPassword());
    }

    @Override
    public void deleteUser(PollenEntityId<PollenUser> userId, Boolean anonymize) {
        // A missing anonymize flag counts as false.
        userService.deleteUser(userId.getEntityId(), Boolean.TRUE.equals(anonymize));
    }

    @Override
    public void deleteUserAvatar() {
        userService.deleteAvatar();
    }

    @Override
    public UserEmailAddressDto editEmailAddress(PollenEntityId<PollenUser> userId, PollenEntityId<PollenUserEmailAddress> emailAddressId, UserEmailAddressDto emailAddress) {
        // Only the address is read from the body; the DTO's other fields have no effect.
        return mapper.convertEmailToDto(userService.editEmailAddress(userId.getEntityId(), emailAddressId.getEntityId(), emailAddress.getEmailAddress()));
    }

    @Override
    public UserDto editUser(PollenEntityId<PollenUser> userId, UserDto user) {
        // Only the name is read from the body.
        return mapper.convertUserToDto(userService.editUser(userId.getEntityId(), user.getName()));
    }

    @Override
    public UserSummaryDto getConnectedUser() {
        // Maps the connected user to a summary, not to the full UserDto.
        return mapper.convertUserToSummary(securityService.requireConnectedUser());
    }

    @Override
    public UserDto getUser(PollenEntityId<PollenUser> userId) {
        return mapper.convertUserToDto(userService.getUser(userId.getEntityId()));
    }

    @Override
    public void removeEmailAddress(PollenEntityId<PollenUser> userId, PollenEntityId<PollenUserEmailAddress> emailAddressId) {
        userService.removeEmailAddress(userId.getEntityId(), emailAddressId.getEntityId());
    }

    /**
     * The raw body is the address.
     */
    @Override
    public void resendValidationEmail(String emailAddress) {
        // Trimming drops spaces and line breaks that a plain-text client may add, so a trailing
        // newline does not become part of the address.
        userService.resendValidation(emailAddress.trim());
    }

    @Override
    public void resendValidationWithUserId(PollenEntityId<PollenUser> userId, PollenEntityId<PollenUserEmailAddress> emailAddressId, ResendValidationRequestDto request) {
        // The request body is not read; the user and address ids alone select the address.
        userService.resendValidation(userId.getEntityId(), emailAddressId.getEntityId());
    }

    @Override
    public void setDefaultEmailAddress(PollenEntityId<PollenUser> userId, PollenEntityId<PollenUserEmailAddress> emailAddressId) {
        userService.setDefaultEmailAddress(userId.getEntityId(), emailAddressId.getEntityId());
    }

    @Override
    public PollenEntityId<PollenResource> uploadAvatar(InputStream avatar, String fileName, String contentType) {
        // Copies the whole upload into a temp file. A missing stream fails with 400 before any
        // service call.
        ResourceFileBean resourceBean = ApiUtils.inputStreamToResourceBean(avatar, fileName, contentType);
        // The type is always AVATAR, whatever the client sent.
        resourceBean.setResourceType(ResourceType.AVATAR);
        return userService.setAvatar(resourceBean);
    }

    @Override
    public void validateUserEmail(PollenEntityId<PollenUser> userId, String token) {
        // If the service throws PollenInvalidEmailActivationTokenException for this token,
        // invalidToken turns it into a 400.
        userService.validateUserEmail(userId.getEntityId(), token);
    }
}
