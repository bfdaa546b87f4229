/*
 * Routes a vote deletion to VoteApi.deleteVote by casting the resource instance and its three
 * positional arguments: poll id, vote id and permission header.
 */
package org.lorrerel.pollen.rest.api.v2.api;

public class VoteApi$quarkusrestinvoker$deleteVote_5020a2fa7776e365bbd8b3ba1c5354a923225f38 implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {
    @Override
    public java.lang.Object invoke(java.lang.Object instance,
            java.lang.Object[] parameters)
            {
        ((org.lorrerel.pollen.rest.api.v2.api.VoteApi) instance).deleteVote((org.lorrerel.pollen.services.bean.PollenEntityId)parameters[0],
                (org.lorrerel.pollen.services.bean.PollenEntityId)parameters[1],
                (java.lang.String)parameters[2]);

        // deleteVote is void, so null is returned; VoteApi marks this endpoint with status 204.
        return null;}

}
