/*
 * Builds one plain-text mail per piece of feedback and sends it at once to the recipient
 * configured in pollen.feedback-email. The sender's address goes into the subject and, when given,
 * becomes the reply-to, so that answering the mail reaches the sender.
 */
package org.lorrerel.pollen.services.service;

import io.quarkus.mailer.Mail;
import io.quarkus.mailer.Mailer;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * Mails the users' feedback to the recipient set by pollen.feedback-email.
 */
@ApplicationScoped
public class FeedbackService {

    @Inject
    Mailer mailer;

    @ConfigProperty(name = "pollen.feedback-email")
    String feedbackEmail;

    /**
     * Always returns true; the result carries no sending status.
     */
    public boolean addFeedback(String email, String message) {
        Mail mail = Mail.withText(feedbackEmail, "Pollen feedback from " + email, message);
        // Without an address the mail still goes out, with no reply-to.
        if (email != null) {
            mail.addReplyTo(email);
        }
        mailer.send(mail);
        return true;
    }
}
