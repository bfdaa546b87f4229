/*
 * Checks three small endpoints over HTTP with RestAssured against the running Quarkus application:
 * the status report, the terms-of-use document that is served only while its file exists, and
 * feedback forwarded by mail. The injected mock mailbox keeps sent mail in memory so the test can
 * read it back.
 */
package org.lorrerel.pollen.rest.api.v2;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.greaterThanOrEqualTo;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.mailer.Mail;
import io.quarkus.mailer.MockMailbox;
import io.quarkus.test.junit.QuarkusTest;

import jakarta.inject.Inject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

@QuarkusTest
class StatusGtuFeedbackTest {

    @Inject
    MockMailbox mailbox;

    @Test
    void statusIsComputed() {
        // pollCount is only checked as at least zero, because other test classes in the same
        // application may already have created polls.
        given().get("/v2/status").then().statusCode(200)
                .body("version", equalTo("2.0.0-SNAPSHOT"))
                .body("database", equalTo(true))
                .body("pollCount", greaterThanOrEqualTo(0));
    }

    @Test
    void gtuIsSentOnlyWhenItsFileExists() throws Exception {
        // The test expects the application to read the document from this path, and deletes the
        // file first so the absent case holds whatever an earlier run left.
        Path gtu = Path.of("target/test-gtu.pdf");
        Files.deleteIfExists(gtu);
        given().get("/v2/gtu/define").then().statusCode(200).body(equalTo("false"));
        given().get("/v2/gtu").then().statusCode(404);

        Files.writeString(gtu, "terms of use");
        given().get("/v2/gtu/define").then().statusCode(200).body(equalTo("true"));
        given().get("/v2/gtu").then().statusCode(200).body(equalTo("terms of use"));
        // Removing the file again puts the define endpoint back to false for later tests.
        Files.delete(gtu);
    }

    @Test
    void feedbackIsMailedToTheRecipient() {
        // The mailbox is shared across the application's tests, so it is cleared first for the
        // count of exactly one mail to hold.
        mailbox.clear();
        given().contentType("application/json").body("{\"email\":\"voter@example.org\",\"message\":\"Nice polls\"}")
                .post("/v2/feedback").then().statusCode(200).body(equalTo("true"));
        List<Mail> mails = mailbox.getMailsSentTo("feedback@localhost");
        assertEquals(1, mails.size());
        assertEquals("Nice polls", mails.get(0).getText());
        // The voter's address comes back as reply-to, while the text goes to the fixed recipient.
        assertEquals("voter@example.org", mails.get(0).getReplyTo());
    }
}
