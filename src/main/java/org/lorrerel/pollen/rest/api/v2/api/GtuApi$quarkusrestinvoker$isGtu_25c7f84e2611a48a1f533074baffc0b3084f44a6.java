/*
 * Calls GtuApi.isGtu on the given instance and returns its Boolean; no request parameters are
 * read.
 */
package org.lorrerel.pollen.rest.api.v2.api;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class GtuApi$quarkusrestinvoker$isGtu_25c7f84e2611a48a1f533074baffc0b3084f44a6 implements EndpointInvoker {
  @Override
  public Object invoke(Object instance, Object[] parameters) {
    return ((GtuApi) instance).isGtu();
  }
}
