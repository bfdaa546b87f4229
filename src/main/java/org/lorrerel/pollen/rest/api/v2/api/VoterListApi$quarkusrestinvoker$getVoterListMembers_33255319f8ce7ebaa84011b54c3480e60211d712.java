/*
 * Forwards a member listing to VoterListApi.getVoterListMembers, casting the poll id, voter list
 * id and permission header in that order, and returns the resulting set of member DTOs.
 */
package org.lorrerel.pollen.rest.api.v2.api;

public class VoterListApi$quarkusrestinvoker$getVoterListMembers_33255319f8ce7ebaa84011b54c3480e60211d712 implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {
    @Override
    public java.lang.Object invoke(java.lang.Object instance,
            java.lang.Object[] parameters)
            {
        return (java.lang.Object)((org.lorrerel.pollen.rest.api.v2.api.VoterListApi) instance).getVoterListMembers((org.lorrerel.pollen.services.bean.PollenEntityId)parameters[0],
                (org.lorrerel.pollen.services.bean.PollenEntityId)parameters[1],
                (java.lang.String)parameters[2]);
    }

}
