/*
 * An uploaded file kept wholly in the database. content is a large object holding its bytes, and
 * resourceType is stored by constant name.
 */
package org.lorrerel.pollen.persistence.entity;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;

import java.time.Instant;
import java.util.UUID;

/**
 * An uploaded file, stored in the database with its content.
 */
@Entity
public class PollenResource extends PanacheEntityBase {

    @Id
    public String id = UUID.randomUUID().toString();

    public String name;

    public String contentType;

    @Enumerated(EnumType.STRING)
    public ResourceType resourceType;

    /**
     * As a byte[] field, the whole file is in memory once the entity is loaded.
     */
    @Lob
    public byte[] content;

    public Instant createDate;
}
