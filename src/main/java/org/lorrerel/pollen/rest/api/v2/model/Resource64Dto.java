/*
 * JSON alternative to the multipart upload in ResourceApi, carrying the same name, content type
 * and resource type, with the bytes as text.
 */
package org.lorrerel.pollen.rest.api.v2.model;

/**
 * A resource whose content is base64-encoded.
 */
public class Resource64Dto {

    private String name;

    private String contentType;

    /**
     * Uses the same two constants as the multipart form's resourceType parameter.
     */
    private ResourceTypeDto resourceType;

    /**
     * Base64 text of the file's bytes. Every 4 characters carry 3 bytes, so a 3,000-byte image
     * arrives as 4,000 characters.
     */
    private String content;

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

    public ResourceTypeDto getResourceType() {
        return resourceType;
    }

    public void setResourceType(ResourceTypeDto resourceType) {
        this.resourceType = resourceType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
