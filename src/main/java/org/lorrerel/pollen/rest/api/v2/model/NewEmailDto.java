/*
 * Request body carrying one email address to add, as a plain string with no format check.
 */
package org.lorrerel.pollen.rest.api.v2.model;

public class NewEmailDto {

    private String emailAddress;

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }
}
