/*
 * Forwards the feedback's email and message to FeedbackService and returns the Boolean it reports,
 * unchanged.
 */
package org.lorrerel.pollen.rest.api.v2;

import jakarta.inject.Inject;

import org.lorrerel.pollen.rest.api.v2.api.FeedbackApi;
import org.lorrerel.pollen.rest.api.v2.model.FeedbackDto;
import org.lorrerel.pollen.services.service.FeedbackService;

/**
 * Passes the users' feedback on to FeedbackService, which mails it.
 */
public class FeedBackResource implements FeedbackApi {

    @Inject
    FeedbackService feedbackService;

    @Inject
    RestMapper mapper;

    @Override
    public Boolean addFeedBack(FeedbackDto feedback) {
        return feedbackService.addFeedback(feedback.getEmail(), feedback.getMessage());
    }
}
