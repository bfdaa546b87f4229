/*
 * Full view of a user: id, name, avatar id and every email address the user holds.
 */
package org.lorrerel.pollen.rest.api.v2.model;

import java.util.List;

public class UserDto {

    private String id;

    private String name;

    /**
     * A plain string id, with no link to the resource it names checked here.
     */
    private String avatarId;

    /**
     * All the user's addresses, each with its own validated and default flags.
     */
    private List<UserEmailAddressDto> emailAddresses;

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

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public List<UserEmailAddressDto> getEmailAddresses() {
        return emailAddresses;
    }

    public void setEmailAddresses(List<UserEmailAddressDto> emailAddresses) {
        this.emailAddresses = emailAddresses;
    }
}
