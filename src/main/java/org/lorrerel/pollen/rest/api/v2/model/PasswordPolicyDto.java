/*
 * Response bean exposing the password policy. It holds only the minimum length, an int that stays
 * 0 until set.
 */
package org.lorrerel.pollen.rest.api.v2.model;

public class PasswordPolicyDto {

    private int minLength;

    public int getMinLength() {
        return minLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }
}
