/*
 * Serves the terms-of-use file that GtuService returns, as a download.
 */
package org.lorrerel.pollen.rest.api.v2;

import jakarta.inject.Inject;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.core.Response;

import java.io.File;

import org.lorrerel.pollen.rest.api.v2.api.GtuApi;
import org.lorrerel.pollen.services.service.GtuService;

/**
 * Sends the general terms of use, and tells whether there are any.
 */
public class GtuResource implements GtuApi {

    @Inject
    GtuService gtuService;

    @Override
    public Response getGtu() {
        File gtu = gtuService.getGtu();
        // A null file becomes a 404 rather than an empty body.
        if (gtu == null) {
            throw new NotFoundException();
        }
        // The attachment disposition makes clients save the file under its own name rather than
        // show it inline.
        return Response.ok(gtu).header("Content-Disposition", "attachment; filename=\"" + gtu.getName() + "\"").build();
    }

    @Override
    public Boolean isGtu() {
        return gtuService.isGtuDefined();
    }
}
