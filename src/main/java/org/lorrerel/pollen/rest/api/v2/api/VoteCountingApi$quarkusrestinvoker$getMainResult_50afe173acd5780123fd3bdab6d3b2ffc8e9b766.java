/*
 * Forwards a results request to VoteCountingApi.getMainResult with the poll id at index 0 and the
 * X-Pollen-Permission header at index 1, returning the VoteCountingResultDto.
 */
package org.lorrerel.pollen.rest.api.v2.api;

public class VoteCountingApi$quarkusrestinvoker$getMainResult_50afe173acd5780123fd3bdab6d3b2ffc8e9b766 implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {
    @Override
    public java.lang.Object invoke(java.lang.Object instance,
            java.lang.Object[] parameters)
            {
        return (java.lang.Object)((org.lorrerel.pollen.rest.api.v2.api.VoteCountingApi) instance).getMainResult((org.lorrerel.pollen.services.bean.PollenEntityId)parameters[0],
                (java.lang.String)parameters[1]);
    }

}
