/*
 * Voter lists form a tree per poll through parent. Each list owns its members, which are saved and
 * deleted with it.
 */
package org.lorrerel.pollen.persistence.entity;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * A list of the people invited to vote on a poll. The poll's main list has no parent; the other
 * lists are its sublists, or sublists of those.
 */
@Entity
public class VoterList extends PanacheEntityBase {

    @Id
    public String id = UUID.randomUUID().toString();

    public String name;

    @ManyToOne
    public Poll poll;

    /**
     * Null for the poll's main list. This field owns the link behind sublists, and only removal
     * cascades from a parent to its sublists, not saving.
     */
    @ManyToOne
    public VoterList parent;

    /** Removing a list removes its sublists first. */
    @OneToMany(mappedBy = "parent", cascade = CascadeType.REMOVE)
    public List<VoterList> sublists = new ArrayList<>();

    /**
     * Removing a member from this set deletes its row.
     */
    @OneToMany(mappedBy = "voterList", cascade = CascadeType.ALL, orphanRemoval = true)
    public Set<VoterListMember> members = new HashSet<>();
}
