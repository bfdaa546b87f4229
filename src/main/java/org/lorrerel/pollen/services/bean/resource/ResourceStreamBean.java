/*
 * Carries a resource's bytes as an open stream together with its stored id, name, content type and
 * service-side type. Only plain getters and setters are provided.
 */
package org.lorrerel.pollen.services.bean.resource;

import java.io.InputStream;

import org.lorrerel.pollen.persistence.entity.ResourceType;

/**
 * A resource's content as a stream, with what describes it.
 */
public class ResourceStreamBean {

    /**
     * The stored id as a string, the form PollenEntityId.getEntityId gives.
     */
    private String entityId;

    private String name;

    private String contentType;

    private ResourceType resourceType;

    /**
     * An open stream that this bean never closes; the code that reads it must close it.
     */
    private InputStream resourceContent;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public ResourceType getResourceType() {
        return resourceType;
    }

    public void setResourceType(ResourceType resourceType) {
        this.resourceType = resourceType;
    }

    public InputStream getResourceContent() {
        return resourceContent;
    }

    public void setResourceContent(InputStream resourceContent) {
        this.resourceContent = resourceContent;
    }
}
