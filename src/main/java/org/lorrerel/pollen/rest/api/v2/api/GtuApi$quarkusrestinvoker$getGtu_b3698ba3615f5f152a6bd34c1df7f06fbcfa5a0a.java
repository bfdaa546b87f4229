/*
 * Calls GtuApi.getGtu on the given instance and returns its Response; the parameter array is not
 * read.
 */
package org.lorrerel.pollen.rest.api.v2.api;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class GtuApi$quarkusrestinvoker$getGtu_b3698ba3615f5f152a6bd34c1df7f06fbcfa5a0a implements EndpointInvoker {
  @Override
  public Object invoke(Object instance, Object[] parameters) {
    return ((GtuApi) instance).getGtu();
  }
}
