/*
 * Forwards a request for a blank vote to VoteApi.getNewVote, passing the poll id and the
 * X-Pollen-Permission header value, and returns the resulting VoteDto.
 */
package org.lorrerel.pollen.rest.api.v2.api;

public class VoteApi$quarkusrestinvoker$getNewVote_70d76272f0a5ceffd59a96a98a48f1b87f82d3e8 implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {
    @Override
    public java.lang.Object invoke(java.lang.Object instance,
            java.lang.Object[] parameters)
            {
        return (java.lang.Object)((org.lorrerel.pollen.rest.api.v2.api.VoteApi) instance).getNewVote((org.lorrerel.pollen.services.bean.PollenEntityId)parameters[0],
                (java.lang.String)parameters[1]);
    }

}
