/*
 * A user account, linked to an avatar resource. It owns its email addresses, which are loaded with
 * it and deleted with it.
 */
package org.lorrerel.pollen.persistence.entity;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A user account. The password is stored salted and hashed, never in clear.
 */
@Entity
public class PollenUser extends PanacheEntityBase {

    @Id
    public String id = UUID.randomUUID().toString();

    public String name;

    public String password;

    public String passwordResetToken;

    public Instant createDate;

    /**
     * Under this mapping several users may point to the same resource.
     */
    @ManyToOne
    public PollenResource avatar;

    /**
     * Owned by PollenUserEmailAddress.user. Removing an address from this list deletes its row.
     */
    @OneToMany(mappedBy = "user", cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    public List<PollenUserEmailAddress> emailAddresses = new ArrayList<>();
}
