/*
 * Forwards an invitation to one voter list member to VoterListApi.sendInvitationMember and returns
 * its Boolean result.
 */
package org.lorrerel.pollen.rest.api.v2.api;

public class VoterListApi$quarkusrestinvoker$sendInvitationMember_8190cc5e4aca1c14032589570dd77e02e14b8915 implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {
    @Override
    public java.lang.Object invoke(java.lang.Object instance,
            java.lang.Object[] parameters)
            {
        // Indexes 0 to 2 are the poll, list and member ids, index 3 is the resend flag and index 4
        // is the permission header; a missing resend query parameter arrives as null.
        return (java.lang.Object)((org.lorrerel.pollen.rest.api.v2.api.VoterListApi) instance).sendInvitationMember((org.lorrerel.pollen.services.bean.PollenEntityId)parameters[0],
                (org.lorrerel.pollen.services.bean.PollenEntityId)parameters[1],
                (org.lorrerel.pollen.services.bean.PollenEntityId)parameters[2],
                (java.lang.Boolean)parameters[3],
                (java.lang.String)parameters[4]);
    }

}
