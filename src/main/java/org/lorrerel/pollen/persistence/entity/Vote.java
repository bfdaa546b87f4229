/*
 * A vote stored with its poll, the voter's name and a link to an account.
 */
package org.lorrerel.pollen.persistence.entity;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A vote on a poll: the value given to each choice, keyed by the choice's id.
 */
@Entity
public class Vote extends PanacheEntityBase {

    @Id
    public String id = UUID.randomUUID().toString();

    public String voterName;

    public Instant voteDate;

    @ManyToOne
    public Poll poll;

    @ManyToOne
    public PollenUser voter;

    /**
     * Kept in a separate collection table as plain string keys with no foreign key to Choice, so
     * deleting a choice leaves its entries here.
     */
    @ElementCollection
    public Map<String, Integer> choiceValues = new HashMap<>();
}
