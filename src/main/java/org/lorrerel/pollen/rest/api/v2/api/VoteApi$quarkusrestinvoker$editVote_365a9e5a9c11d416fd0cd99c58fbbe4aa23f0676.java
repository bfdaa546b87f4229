/*
 * Forwards a vote update to VoteApi.editVote and returns the VoteDto it gives back.
 */
package org.lorrerel.pollen.rest.api.v2.api;

public class VoteApi$quarkusrestinvoker$editVote_365a9e5a9c11d416fd0cd99c58fbbe4aa23f0676 implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {
    @Override
    public java.lang.Object invoke(java.lang.Object instance,
            java.lang.Object[] parameters)
            {
        // The order must match editVote's signature: poll id, vote id, JSON body, then the
        // permission header string; swapping indexes 2 and 3 would fail the casts at run time.
        return (java.lang.Object)((org.lorrerel.pollen.rest.api.v2.api.VoteApi) instance).editVote((org.lorrerel.pollen.services.bean.PollenEntityId)parameters[0],
                (org.lorrerel.pollen.services.bean.PollenEntityId)parameters[1],
                (org.lorrerel.pollen.rest.api.v2.model.VoteDto)parameters[2],
                (java.lang.String)parameters[3]);
    }

}
