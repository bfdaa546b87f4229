/*
 * Passes parameters[0], the request body as a String, to UserApi.resendValidationEmail and returns
 * null because the method is void.
 */
package org.lorrerel.pollen.rest.api.v2.api;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserApi$quarkusrestinvoker$resendValidationEmail_4236f965fb85a8b576cfb4e3a90f30c8fc1bcdb9 implements EndpointInvoker {
  @Override
  public Object invoke(Object instance, Object[] parameters) {
    ((UserApi) instance).resendValidationEmail((String) parameters[0]);
    return null;
  }
}
