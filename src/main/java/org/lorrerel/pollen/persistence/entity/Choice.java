/*
 * An answer a poll offers. Poll.choices loads them sorted by position, and the id is a random UUID
 * set when the object is built, so it exists before the choice is saved.
 */
package org.lorrerel.pollen.persistence.entity;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

import java.util.UUID;

/**
 * One of the answers a poll offers; position is its rank in the poll's list.
 */
@Entity
public class Choice extends PanacheEntityBase {

    @Id
    public String id = UUID.randomUUID().toString();

    public String name;

    public String description;

    public int position;

    @ManyToOne
    public Poll poll;
}
