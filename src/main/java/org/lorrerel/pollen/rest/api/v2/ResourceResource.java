/*
 * Serves the version-two resource endpoints. Uploads arrive as a stream or as a base64 DTO, become
 * a ResourceFileBean through ApiUtils, and are stored by PollenResourceService, which returns the
 * new id. Downloads and previews are sent back with a one-year Cache-Control max-age.
 */
package org.lorrerel.pollen.rest.api.v2;

import jakarta.inject.Inject;
import jakarta.ws.rs.core.CacheControl;
import jakarta.ws.rs.core.EntityTag;
import jakarta.ws.rs.core.Response;

import java.io.InputStream;

import org.lorrerel.pollen.persistence.entity.PollenResource;
import org.lorrerel.pollen.persistence.entity.ResourceType;
import org.lorrerel.pollen.rest.api.v1.ApiUtils;
import org.lorrerel.pollen.rest.api.v2.api.ResourceApi;
import org.lorrerel.pollen.rest.api.v2.model.Resource64Dto;
import org.lorrerel.pollen.rest.api.v2.model.ResourceTypeDto;
import org.lorrerel.pollen.services.bean.PollenEntityId;
import org.lorrerel.pollen.services.bean.resource.ResourceFileBean;
import org.lorrerel.pollen.services.bean.resource.ResourceStreamBean;
import org.lorrerel.pollen.services.service.PollenResourceService;

public class ResourceResource implements ResourceApi {

    // one year, in seconds
    private static final int ONE_YEAR_MAX_AGE = 31536000;

    @Inject
    protected PollenResourceService pollenResourceService;

    @Inject
    RestMapper mapper;

    @Override
    public PollenEntityId<PollenResource> createResource(InputStream resourceInputStream, String fileName, ResourceTypeDto resourceType, Integer height, Integer width, String contentType) {

        ResourceFileBean resourceBean = ApiUtils.inputStreamToResourceBean(resourceInputStream, fileName, contentType);

        // The DTO enum is matched to ResourceType by constant name. valueOf throws
        // IllegalArgumentException when no constant has that name, and a null resourceType fails
        // on toString.
        resourceBean.setResourceType(ResourceType.valueOf(resourceType.toString()));
        // A single width or height is enough to trigger resizing, which runs on the bean's file
        // before it is stored.
        if (width != null || height != null) {
            ApiUtils.resizeAndCropImage(resourceBean.getFile(), width, height);
        }
        return pollenResourceService.createResource(resourceBean);
    }

    @Override
    public PollenEntityId<PollenResource> createResource64(Resource64Dto resource64Dto) {

        ResourceFileBean resourceBean = ApiUtils.resource64ToResourceBean(mapper.convert64ToBean(resource64Dto));

        return pollenResourceService.createResource(resourceBean);
    }

    @Override
    public Response getPreview(PollenEntityId<PollenResource> id, Boolean maxDimension) {
        // A null maxDimension counts as false.
        ResourceStreamBean bean = pollenResourceService.getResourcePreview(id, Boolean.TRUE.equals(maxDimension));
        return Response.ok(bean.getResourceContent(), bean.getContentType()).cacheControl(oneYearCacheControl()).build();
    }

    @Override
    public Response getResource(PollenEntityId<PollenResource> id) {
        ResourceStreamBean bean = pollenResourceService.getResource(id);
        // A missing resource yields 204 No Content rather than an error.
        if (bean == null) {
            return Response.noContent().build();
        }

        CacheControl cacheControl = oneYearCacheControl();
        // The entity id is sent as the ETag alongside the cached body.
        EntityTag eTag = new EntityTag(bean.getEntityId());
        return Response.ok(bean.getResourceContent(), bean.getContentType()).cacheControl(cacheControl).tag(eTag).build();
    }

    /**
     * Builds a fresh CacheControl on each call and sets only max-age, 365 × 86,400 = 31,536,000;
     * other directives keep their defaults.
     */
    private static CacheControl oneYearCacheControl() {
        CacheControl cc = new CacheControl();
        cc.setMaxAge(ONE_YEAR_MAX_AGE);
        return cc;
    }
}
