/*
 * Forwards a paged vote listing to VoteApi.getVotes and returns its PaginatedVotesDto.
 */
package org.lorrerel.pollen.rest.api.v2.api;

public class VoteApi$quarkusrestinvoker$getVotes_cbc7f2cd0871b703b5c0c2c915b0e80eaeb0bf38 implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {
    @Override
    public java.lang.Object invoke(java.lang.Object instance,
            java.lang.Object[] parameters)
            {
        // Arguments follow getVotes' order: poll id, order, pageNumber, pageSize, permission; the
        // page values are boxed Integers, so an absent query parameter arrives as null and the
        // cast lets it through.
        return (java.lang.Object)((org.lorrerel.pollen.rest.api.v2.api.VoteApi) instance).getVotes((org.lorrerel.pollen.services.bean.PollenEntityId)parameters[0],
                (java.lang.String)parameters[1],
                (java.lang.Integer)parameters[2],
                (java.lang.Integer)parameters[3],
                (java.lang.String)parameters[4]);
    }

}
