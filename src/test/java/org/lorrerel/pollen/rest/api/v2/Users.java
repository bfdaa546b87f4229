/*
 * Static helpers shared by the v2 tests: create an account, open a session with HTTP basic
 * credentials and return its token, build the Authorization header value, and read a token out of
 * mailed text. Each request asserts its expected status, so a failed setup stops the calling test
 * right there.
 */
package org.lorrerel.pollen.rest.api.v2;

import static io.restassured.RestAssured.given;

import io.quarkus.mailer.Mail;
import io.quarkus.mailer.MockMailbox;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test helpers: accounts, sessions and the tokens mailed to an address.
 */
final class Users {

    /**
     * Matches a lowercase hexadecimal UUID in 8-4-4-4-12 form; uppercase hex digits do not match.
     */
    private static final Pattern TOKEN = Pattern.compile("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}");

    private Users() {
    }

    static String create(String name, String email, String password) {
        // The body is the new account's id, returned as a plain string.
        return given().contentType("application/json")
                .body("{\"name\":\"" + name + "\",\"emailAddress\":\"" + email + "\",\"password\":\"" + password + "\"}")
                .post("/v2/users/").then().statusCode(200).extract().as(String.class);
    }

    static String login(String email, String password) {
        return given().auth().preemptive().basic(email, password).post("/v2/login")
                .then().statusCode(200).extract().path("token");
    }

    static String bearer(String token) {
        return "Bearer " + token;
    }

    /**
     * The token that ends the last mail sent to the address.
     */
    static String mailedToken(MockMailbox mailbox, String email) {
        List<Mail> mails = mailbox.getMailsSentTo(email);
        // Only the latest mail to the address is searched; earlier mails are ignored.
        Matcher matcher = TOKEN.matcher(mails.get(mails.size() - 1).getText());
        String token = null;
        // The loop keeps overwriting the match, so when a mail holds several UUIDs the one nearest
        // its end wins, and null is returned when there are none.
        while (matcher.find()) {
            token = matcher.group();
        }
        return token;
    }
}
