/*
 * Calls UserApi.validateUserEmail with parameters[0] as the user id and parameters[1] as the token
 * string, then returns null because the method is void.
 */
package org.lorrerel.pollen.rest.api.v2.api;

import org.lorrerel.pollen.services.bean.PollenEntityId;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserApi$quarkusrestinvoker$validateUserEmail_e66468f0fdab784928a8c328fc64879de356c471 implements EndpointInvoker {
  @Override
  public Object invoke(Object instance, Object[] parameters) {
    ((UserApi) instance).validateUserEmail((PollenEntityId) parameters[0],
        (String) parameters[1]);
    return null;
  }
}
