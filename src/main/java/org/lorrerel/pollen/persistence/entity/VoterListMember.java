/*
 * An invited voter, belonging to one voter list.
 */
package org.lorrerel.pollen.persistence.entity;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

import java.util.UUID;

/**
 * A person invited to vote. The vote token, mailed with the invitation, lets them vote as this
 * member.
 */
@Entity
public class VoterListMember extends PanacheEntityBase {

    @Id
    public String id = UUID.randomUUID().toString();

    public String name;

    public String email;

    /**
     * Set to a random UUID when the object is built, so each new member has its own token before
     * it is saved.
     */
    public String voteToken = UUID.randomUUID().toString();

    public boolean invitationSent;

    @ManyToOne
    public VoterList voterList;
}
