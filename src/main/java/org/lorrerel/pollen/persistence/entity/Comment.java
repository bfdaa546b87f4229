/*
 * A comment that belongs to one poll through its poll field, which owns the foreign key behind
 * Poll.comments. authorName is plain text, kept apart from the author account link.
 */
package org.lorrerel.pollen.persistence.entity;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

import java.time.Instant;
import java.util.UUID;

/**
 * A comment posted on a poll.
 */
@Entity
public class Comment extends PanacheEntityBase {

    @Id
    public String id = UUID.randomUUID().toString();

    public String authorName;

    /**
     * Text longer than 4000 characters will not fit the column.
     */
    @Column(length = 4000)
    public String text;

    public Instant postDate;

    @ManyToOne
    public Poll poll;

    @ManyToOne
    public PollenUser author;
}
