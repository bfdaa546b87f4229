/*
 * A thin REST layer over SecurityService for sessions and password reset. It builds the response
 * DTOs and holds no state of its own.
 */
package org.lorrerel.pollen.rest.api.v2;

import jakarta.inject.Inject;
import jakarta.ws.rs.core.Response;

import org.lorrerel.pollen.persistence.entity.PollenUser;
import org.lorrerel.pollen.rest.api.v2.api.AuthApi;
import org.lorrerel.pollen.rest.api.v2.model.ConfirmPasswordResetRequestDto;
import org.lorrerel.pollen.rest.api.v2.model.PasswordPolicyDto;
import org.lorrerel.pollen.rest.api.v2.model.PollenUserIdDto;
import org.lorrerel.pollen.rest.api.v2.model.RequestPasswordResetRequestDto;
import org.lorrerel.pollen.services.bean.PollenEntityId;
import org.lorrerel.pollen.services.service.security.SecurityService;

/**
 * Login, logout, the password policy and the password reset, through SecurityService.
 */
public class AuthResource implements AuthApi {

    @Inject
    SecurityService securityService;

    /**
     * The user is found by the reset token; userId has no template in the path and is always null.
     */
    @Override
    public void confirmPasswordReset(PollenEntityId<PollenUser> userId, ConfirmPasswordResetRequestDto confirmation) {
        securityService.confirmPasswordReset(confirmation.getToken(), confirmation.getNewPassword());
    }

    @Override
    public PasswordPolicyDto getPasswordPolicy() {
        PasswordPolicyDto policy = new PasswordPolicyDto();
        // Only the minimum length is filled in; other policy fields keep their defaults.
        policy.setMinLength(securityService.getPasswordMinLength());
        return policy;
    }

    @Override
    public PollenUserIdDto login(String authorization) {
        PollenUserIdDto session = new PollenUserIdDto();
        // The raw Authorization header goes to the service unparsed. The token it returns must be
        // set first, because the user id is then looked up from that same token.
        session.setToken(securityService.login(authorization));
        session.setUserId(securityService.getSessionUserId(session.getToken()));
        return session;
    }

    @Override
    public Response logout() {
        // Acts on the current session, so no token is passed. The explicit 204 carries no body.
        securityService.logout();
        return Response.noContent().build();
    }

    @Override
    public void requestPasswordReset(RequestPasswordResetRequestDto request) {
        securityService.requestPasswordReset(request.getEmailAddress());
    }
}
