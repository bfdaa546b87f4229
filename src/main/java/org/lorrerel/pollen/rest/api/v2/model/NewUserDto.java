/*
 * Sign-up request body: name, email address and password as plain strings with getters and
 * setters.
 */
package org.lorrerel.pollen.rest.api.v2.model;

/**
 * A new account with its first email address.
 */
public class NewUserDto {

    private String name;

    private String emailAddress;

    /**
     * Held as received, with no length or policy check in this class.
     */
    private String password;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
