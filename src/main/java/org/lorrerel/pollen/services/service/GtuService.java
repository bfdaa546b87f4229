/*
 * Reports whether the configured terms-of-use path names a regular file, and hands that file out.
 * The check runs on every call, so a file placed or removed later is seen without a restart.
 */
package org.lorrerel.pollen.services.service;

import jakarta.enterprise.context.ApplicationScoped;

import java.io.File;

import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * The general terms of use: a file whose path is set by pollen.gtu-file.
 */
@ApplicationScoped
public class GtuService {

    @ConfigProperty(name = "pollen.gtu-file")
    String gtuFile;

    public boolean isGtuDefined() {
        // False for a missing path and for a directory.
        return new File(gtuFile).isFile();
    }

    /**
     * The file, or null when there is none.
     */
    public File getGtu() {
        return isGtuDefined() ? new File(gtuFile) : null;
    }
}
