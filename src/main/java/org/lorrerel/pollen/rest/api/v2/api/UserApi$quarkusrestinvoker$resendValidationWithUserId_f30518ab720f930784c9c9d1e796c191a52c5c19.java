/*
 * Maps the three request parameters in order onto UserApi.resendValidationWithUserId: the user id,
 * then the email address id, then the ResendValidationRequestDto body. The ids are cast to raw
 * PollenEntityId.
 */
package org.lorrerel.pollen.rest.api.v2.api;

import org.lorrerel.pollen.rest.api.v2.model.ResendValidationRequestDto;
import org.lorrerel.pollen.services.bean.PollenEntityId;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserApi$quarkusrestinvoker$resendValidationWithUserId_f30518ab720f930784c9c9d1e796c191a52c5c19 implements EndpointInvoker {
  @Override
  public Object invoke(Object instance, Object[] parameters) {
    ((UserApi) instance).resendValidationWithUserId((PollenEntityId) parameters[0],
        (PollenEntityId) parameters[1], (ResendValidationRequestDto) parameters[2]);
    // The endpoint is void, so the result is null.
    return null;
  }
}
