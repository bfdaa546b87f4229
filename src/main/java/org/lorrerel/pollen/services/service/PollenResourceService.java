/*
 * Stores uploaded files as PollenResource rows holding their bytes, and serves them back as
 * in-memory streams. Uploads arrive as files on disk that are read into the entity and then
 * deleted. Previews decode the stored bytes as an image. An image larger than the bound is written
 * to a temporary file, resized in place by ApiUtils, and read back, with the temporary file
 * deleted.
 */
package org.lorrerel.pollen.services.service;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.transaction.Transactional;
import jakarta.ws.rs.NotFoundException;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Instant;

import javax.imageio.ImageIO;

import org.lorrerel.pollen.persistence.entity.PollenResource;
import org.lorrerel.pollen.rest.api.v1.ApiUtils;
import org.lorrerel.pollen.services.bean.PollenEntityId;
import org.lorrerel.pollen.services.bean.resource.ResourceFileBean;
import org.lorrerel.pollen.services.bean.resource.ResourceStreamBean;

/**
 * Stores uploaded resources and serves them back, whole or as a preview.
 */
@ApplicationScoped
public class PollenResourceService {

    /** Bound of a preview's larger side. */
    static final int PREVIEW_SIZE = 200;

    /** Bound of a preview's larger side when the larger bound is asked. */
    static final int PREVIEW_MAX_SIZE = 600;

    /**
     * Stores the bean's file, which is deleted afterwards.
     */
    @Transactional
    public PollenEntityId<PollenResource> createResource(ResourceFileBean bean) {
        PollenResource resource = new PollenResource();
        resource.name = bean.getName();
        resource.contentType = bean.getContentType();
        resource.resourceType = bean.getResourceType();
        // If reading fails, the upload file is not deleted and the error is rethrown unchecked.
        resource.content = readAndDelete(bean.getFile());
        resource.createDate = Instant.now();
        resource.persist();
        return PollenEntityId.fromString(resource.id);
    }

    /**
     * The resource, or null when there is none with that id.
     */
    public ResourceStreamBean getResource(PollenEntityId<PollenResource> id) {
        // No resource gives null here, whereas getResourcePreview answers 404.
        PollenResource resource = PollenResource.findById(id.getEntityId());
        return resource == null ? null : toStreamBean(resource, resource.content);
    }

    /**
     * The image scaled down so that its larger side fits the preview bound; an image already
     * inside it is sent as it is.
     */
    public ResourceStreamBean getResourcePreview(PollenEntityId<PollenResource> id, boolean maxDimension) {
        PollenResource resource = PollenResource.findById(id.getEntityId());
        if (resource == null) {
            throw new NotFoundException();
        }
        // 200 pixels for the larger side by default, 600 when maxDimension is set.
        int bound = maxDimension ? PREVIEW_MAX_SIZE : PREVIEW_SIZE;
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(resource.content));
            // ImageIO gives null for content no reader understands, so a resource that is not an
            // image is served unchanged.
            if (image == null || Math.max(image.getWidth(), image.getHeight()) <= bound) {
                return toStreamBean(resource, resource.content);
            }
            File file = File.createTempFile("pollen-preview", ".tmp");
            Files.write(file.toPath(), resource.content);
            // A square image counts as landscape.
            boolean landscape = image.getWidth() >= image.getHeight();
            // Only the larger side gets a bound: an 800 by 500 image is given a width of 200 and
            // no height.
            ApiUtils.resizeAndCropImage(file, landscape ? bound : null, landscape ? null : bound);
            // The preview is whatever the resize left in the temporary file, which is then
            // deleted.
            return toStreamBean(resource, readAndDelete(file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reads the file whole into memory, then deletes it; a failure in either step is rethrown as
     * UncheckedIOException.
     */
    private static byte[] readAndDelete(File file) {
        try {
            byte[] content = Files.readAllBytes(file.toPath());
            Files.delete(file.toPath());
            return content;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static ResourceStreamBean toStreamBean(PollenResource resource, byte[] content) {
        ResourceStreamBean bean = new ResourceStreamBean();
        bean.setEntityId(resource.id);
        bean.setName(resource.name);
        bean.setContentType(resource.contentType);
        bean.setResourceType(resource.resourceType);
        // Each bean gets its own stream over the bytes, so it can be read without touching the
        // entity.
        bean.setResourceContent(new ByteArrayInputStream(content));
        return bean;
    }
}
