/*
 * Casts the first request parameter to FeedbackDto, calls FeedbackApi.addFeedBack on the given
 * instance and returns its Boolean.
 */
package org.lorrerel.pollen.rest.api.v2.api;

import org.lorrerel.pollen.rest.api.v2.model.FeedbackDto;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class FeedbackApi$quarkusrestinvoker$addFeedBack_47f27d3276e1791271a64cd99159f7c4e540a6e1 implements EndpointInvoker {
  @Override
  public Object invoke(Object instance, Object[] parameters) {
    return ((FeedbackApi) instance).addFeedBack((FeedbackDto) parameters[0]);
  }
}
