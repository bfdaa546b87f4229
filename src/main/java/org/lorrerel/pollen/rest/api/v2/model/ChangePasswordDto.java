/*
 * Plain JSON body for a password change, with a getter and setter per field and no checks of its
 * own. Either value arrives as null when the client leaves it out.
 */
package org.lorrerel.pollen.rest.api.v2.model;

/**
 * The connected user's password change: the old password is checked first.
 */
public class ChangePasswordDto {

    private String oldPassword;

    private String newPassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
