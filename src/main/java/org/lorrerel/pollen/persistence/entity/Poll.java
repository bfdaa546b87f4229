/*
 * The root of a poll's data. Choices, voter lists, votes and comments hang from it through lists
 * mapped by each child's poll field, so a child is linked in the database only once that field is
 * set, not just by adding it to a list here.
 */
package org.lorrerel.pollen.persistence.entity;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderBy;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A poll: its choices, voter lists, votes and comments go with it.
 */
@Entity
public class Poll extends PanacheEntityBase {

    @Id
    public String id = UUID.randomUUID().toString();

    public String title;

    /**
     * The column holds at most 4000 characters.
     */
    @Column(length = 4000)
    public String description;

    public String creatorName;

    public String creatorEmail;

    @ManyToOne
    public PollenUser creator;

    public Instant createDate;

    public Instant closeDate;

    @OneToMany(mappedBy = "poll", cascade = CascadeType.ALL, orphanRemoval = true)
    @OrderBy("position")
    public List<Choice> choices = new ArrayList<>();

    @OneToMany(mappedBy = "poll", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<VoterList> voterLists = new ArrayList<>();

    @OneToMany(mappedBy = "poll", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<Vote> votes = new ArrayList<>();

    @OneToMany(mappedBy = "poll", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<Comment> comments = new ArrayList<>();
}
