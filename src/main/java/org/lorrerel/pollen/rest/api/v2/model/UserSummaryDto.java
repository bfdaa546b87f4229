/*
 * Smaller view of a user than UserDto: one address string instead of the list, and no avatar id.
 * It holds id, name and email as plain strings.
 */
package org.lorrerel.pollen.rest.api.v2.model;

/**
 * The connected user: the email address is the default one.
 */
public class UserSummaryDto {

    private String id;

    private String name;

    private String emailAddress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
}
