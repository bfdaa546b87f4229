/*
 * Wraps an id string in a type tagged with the entity class. fromString serves both as the Jackson
 * creator and as the JAX-RS path converter, and getReducedId is what Jackson writes, so an id
 * round-trips as the same string.
 */
package org.lorrerel.pollen.services.bean;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * The id of an entity of type E, as it travels in paths and JSON: a plain string.
 */
public class PollenEntityId<E> {

    private final String entityId;

    /**
     * Protected: code outside the package and its subclasses builds instances through fromString.
     */
    protected PollenEntityId(String entityId) {
        this.entityId = entityId;
    }

    @JsonCreator
    public static <E> PollenEntityId<E> fromString(String id) {
        return new PollenEntityId<>(id);
    }

    /**
     * The id under which the entity is stored.
     */
    public String getEntityId() {
        return entityId;
    }

    /**
     * The id as written in URLs and JSON.
     */
    @JsonValue
    public String getReducedId() {
        // Returns the same string as getEntityId, so the reduced id and the stored id are equal
        // here.
        return entityId;
    }
}
