/*
 * Forwards an invitation to a whole voter list to VoterListApi.sendInvitationVoterList and returns
 * its Integer result.
 */
package org.lorrerel.pollen.rest.api.v2.api;

public class VoterListApi$quarkusrestinvoker$sendInvitationVoterList_b96e8ca25407471f8a447a55309b1d1d5c1cc165 implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {
    @Override
    public java.lang.Object invoke(java.lang.Object instance,
            java.lang.Object[] parameters)
            {
        // Here the permission header sits at index 2 and the resend flag at index 3, the reverse
        // of the member invitation invoker, matching the interface's parameter order.
        return (java.lang.Object)((org.lorrerel.pollen.rest.api.v2.api.VoterListApi) instance).sendInvitationVoterList((org.lorrerel.pollen.services.bean.PollenEntityId)parameters[0],
                (org.lorrerel.pollen.services.bean.PollenEntityId)parameters[1],
                (java.lang.String)parameters[2],
                (java.lang.Boolean)parameters[3]);
    }

}
