/*
 * Request body for the second step of a password reset. It pairs the token with the password to
 * set, both plain strings with no checks here.
 */
package org.lorrerel.pollen.rest.api.v2.model;

/**
 * The mailed reset token and the new password.
 */
public class ConfirmPasswordResetRequestDto {

    private String token;

    private String newPassword;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
