/*
 * Reports the configured application version and probes the database by counting polls.
 */
package org.lorrerel.pollen.rest.api.v2;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.lorrerel.pollen.persistence.entity.Poll;
import org.lorrerel.pollen.rest.api.v2.api.HealthApi;
import org.lorrerel.pollen.rest.api.v2.model.PollenStatusDto;

/**
 * The service's status: its version, and whether its database answers, counting the polls.
 */
public class HealthResource implements HealthApi {

    @ConfigProperty(name = "quarkus.application.version")
    String version;

    @Override
    public PollenStatusDto status() {
        PollenStatusDto status = new PollenStatusDto();
        status.setVersion(version);
        try {
            // Any runtime failure of the count marks the database as down without failing the
            // request, and pollCount then stays unset. database is set after the count, so it is
            // true only when counting worked.
            status.setPollCount(Poll.count());
            status.setDatabase(true);
        } catch (RuntimeException e) {
            status.setDatabase(false);
        }
        return status;
    }
}
