/*
 * Casts the first request parameter to ChangePasswordDto and calls UserApi.changePassword. It
 * returns null because the endpoint has no return value.
 */
package org.lorrerel.pollen.rest.api.v2.api;

import org.lorrerel.pollen.rest.api.v2.model.ChangePasswordDto;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserApi$quarkusrestinvoker$changePassword_a7e038cadcea51b3704c9f3b2adfe03bad76e257 implements EndpointInvoker {
  @Override
  public Object invoke(Object instance, Object[] parameters) {
    ((UserApi) instance).changePassword((ChangePasswordDto) parameters[0]);
    return null;
  }
}
