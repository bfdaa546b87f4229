/*
 * Calls AuthApi.getPasswordPolicy on the given instance and returns its DTO; the parameter array
 * is not read.
 */
package org.lorrerel.pollen.rest.api.v2.api;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthApi$quarkusrestinvoker$getPasswordPolicy_7a5cf6470139b3041c3e0de45849c8cf630bc111 implements EndpointInvoker {
  @Override
  public Object invoke(Object instance, Object[] parameters) {
    return ((AuthApi) instance).getPasswordPolicy();
  }
}
