/*
 * Lets the REST runtime call AuthApi.confirmPasswordReset. parameters[0] is cast to the user id
 * and parameters[1] to the request body, in that order.
 */
package org.lorrerel.pollen.rest.api.v2.api;

import org.lorrerel.pollen.rest.api.v2.model.ConfirmPasswordResetRequestDto;
import org.lorrerel.pollen.services.bean.PollenEntityId;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthApi$quarkusrestinvoker$confirmPasswordReset_5cc134f28d28c0e310a4ab5f5fa307ff529f6c52 implements EndpointInvoker {
  @Override
  public Object invoke(Object instance, Object[] parameters) {
    ((AuthApi) instance).confirmPasswordReset((PollenEntityId) parameters[0],
        (ConfirmPasswordResetRequestDto) parameters[1]);
    // The endpoint is void, so null is the result.
    return null;
  }
}
