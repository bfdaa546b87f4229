/*
 * Two plain strings with getters and setters, returned to the client after a login.
 */
package org.lorrerel.pollen.rest.api.v2.model;

/**
 * What a login answers: the user's id and the session token.
 */
public class PollenUserIdDto {

    private String userId;

    private String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
