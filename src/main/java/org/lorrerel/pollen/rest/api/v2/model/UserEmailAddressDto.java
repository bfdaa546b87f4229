/*
 * One of a user's email addresses inside a UserDto, with its own id and two flags.
 */
package org.lorrerel.pollen.rest.api.v2.model;

public class UserEmailAddressDto {

    private String id;

    private String emailAddress;

    /**
     * Primitive booleans default to false, so a missing JSON field reads as not validated.
     */
    private boolean validated;

    /**
     * Named defaultAddress because default is a Java keyword. Among a user's addresses, this one
     * is what UserSummaryDto shows.
     */
    private boolean defaultAddress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public boolean isValidated() {
        return validated;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }
}
