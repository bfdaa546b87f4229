/*
 * An email address of a user; its user field owns the link behind PollenUser.emailAddresses.
 * validated and defaultAddress are plain flags, and no rule about them is enforced here.
 */
package org.lorrerel.pollen.persistence.entity;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

import java.util.UUID;

/**
 * One of a user's email addresses. It is validated once the token mailed to it comes back.
 */
@Entity
public class PollenUserEmailAddress extends PanacheEntityBase {

    @Id
    public String id = UUID.randomUUID().toString();

    public String emailAddress;

    public boolean validated;

    public String validationToken;

    public boolean defaultAddress;

    @ManyToOne
    public PollenUser user;
}
