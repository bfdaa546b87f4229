/*
 * Adapts a POST to a poll's votes collection into a direct call on VoteApi.addVote, returning the
 * reference of the created vote.
 */
package org.lorrerel.pollen.rest.api.v2.api;

public class VoteApi$quarkusrestinvoker$addVote_376dd7c9ec85a306eae32921828e9eca679e1b8f implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {
    @Override
    public java.lang.Object invoke(java.lang.Object instance,
            java.lang.Object[] parameters)
            {
        // Index 0 is the poll id from the path and index 1 is the JSON body.
        return (java.lang.Object)((org.lorrerel.pollen.rest.api.v2.api.VoteApi) instance).addVote((org.lorrerel.pollen.services.bean.PollenEntityId)parameters[0],
                (org.lorrerel.pollen.rest.api.v2.model.NewVoteDto)parameters[1]);
    }

}
