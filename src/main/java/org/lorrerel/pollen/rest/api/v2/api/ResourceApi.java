/*
 * Declares the JAX-RS endpoints under /v2/resources. Both POST methods store an upload and answer
 * its id: one reads a multipart form with a file stream, the other a JSON body whose content is
 * base64 text. The two GET methods take that id back from the path. PollenEntityId works in both
 * directions: JAX-RS builds it from the path string through its static fromString method, and
 * Jackson writes it out as the plain string from getReducedId.
 */
package org.lorrerel.pollen.rest.api.v2.api;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.io.InputStream;

import org.lorrerel.pollen.persistence.entity.PollenResource;
import org.lorrerel.pollen.rest.api.v2.model.Resource64Dto;
import org.lorrerel.pollen.rest.api.v2.model.ResourceTypeDto;
import org.lorrerel.pollen.services.bean.PollenEntityId;
import org.jboss.resteasy.reactive.ResponseStatus;

/**
 * Uploaded resources: a multipart or base64 upload answers the new resource's id, which the
 * download and preview endpoints take.
 */
@Path("/v2/resources")
public interface ResourceApi {

    /**
     * Multipart form where resource is the file stream; width and height, when given, resize the
     * image to that box.
     */
    @POST
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    @ResponseStatus(200)
    PollenEntityId<PollenResource> createResource(@FormParam("resource") InputStream resource,
                                                  @FormParam("fileName") String fileName,
                                                  @FormParam("resourceType") ResourceTypeDto resourceType,
                                                  @FormParam("height") Integer height,
                                                  @FormParam("width") Integer width,
                                                  @FormParam("contentType") String contentType);

    /**
     * Takes the same upload as a JSON Resource64Dto. It has no width or height, so nothing is
     * resized on this route. It answers 200 with the new id.
     */
    @POST
    @Path("/base64")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @ResponseStatus(200)
    PollenEntityId<PollenResource> createResource64(Resource64Dto resource);

    /**
     * maxDimension is a boxed Boolean, so it is null when the query omits it. The method returns a
     * raw Response, so the implementation sets the body and headers.
     */
    @GET
    @Path("/{resourceId}/preview")
    Response getPreview(@PathParam("resourceId") PollenEntityId<PollenResource> resourceId, @QueryParam("maxDimension") Boolean maxDimension);

    /**
     * Same id path without the /preview suffix. A raw Response lets the implementation stream the
     * stored bytes with their own headers.
     */
    @GET
    @Path("/{resourceId}")
    Response getResource(@PathParam("resourceId") PollenEntityId<PollenResource> resourceId);
}
