/*
 * Describes an upload that has been written to disk: its name, content type and service-side
 * resource type, plus the file itself.
 */
package org.lorrerel.pollen.services.bean.resource;

import java.io.File;

import org.lorrerel.pollen.persistence.entity.ResourceType;

/**
 * An uploaded resource, waiting in a temporary file to be stored.
 */
public class ResourceFileBean {

    private String name;

    private String contentType;

    /**
     * The service enum ResourceType, not the API's ResourceTypeDto.
     */
    private ResourceType resourceType;

    /**
     * This bean only refers to the temporary file. Nothing in this class deletes it.
     */
    private File file;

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

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
