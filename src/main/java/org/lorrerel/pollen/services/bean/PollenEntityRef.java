/*
 * Wraps a PollenEntityId so a new entity's id travels inside an object. The of method builds it
 * straight from the stored id string.
 */
package org.lorrerel.pollen.services.bean;

/**
 * What a creation answers: the id of the new entity.
 */
public class PollenEntityRef<E> {

    private final PollenEntityId<E> id;

    protected PollenEntityRef(PollenEntityId<E> id) {
        this.id = id;
    }

    public static <E> PollenEntityRef<E> of(String entityId) {
        return new PollenEntityRef<>(PollenEntityId.fromString(entityId));
    }

    public PollenEntityId<E> getId() {
        return id;
    }
}
