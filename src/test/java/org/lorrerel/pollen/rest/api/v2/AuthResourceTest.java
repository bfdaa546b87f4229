/*
 * Drives login, sessions, logout, the password policy, password change and password reset through
 * the HTTP API with REST Assured. Accounts, logins, Bearer headers and mailed tokens come from the
 * Users helper. Reset mails are read from the MockMailbox instead of being delivered. Each test
 * uses its own addresses, so accounts left by one test do not change another's results.
 */
package org.lorrerel.pollen.rest.api.v2;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.equalTo;

import io.quarkus.mailer.MockMailbox;
import io.quarkus.test.junit.QuarkusTest;

import jakarta.inject.Inject;

import org.junit.jupiter.api.Test;

@QuarkusTest
class AuthResourceTest {

    /**
     * Holds the mails the application sends during tests; Users.mailedToken reads the reset token
     * from the mail sent to an address.
     */
    @Inject
    MockMailbox mailbox;

    @Test
    void sessionOpensAndCloses() {
        String userId = Users.create("Sam", "sam@example.org", "password1");
        // preemptive() sends the Basic header on the first request instead of waiting for a 401
        // challenge; the answer carries the new session token.
        String token = given().auth().preemptive().basic("sam@example.org", "password1").post("/v2/login")
                .then().statusCode(200).body("userId", equalTo(userId)).extract().path("token");

        given().header("Authorization", Users.bearer(token)).get("/v2/user").then().statusCode(200)
                .body("id", equalTo(userId)).body("name", equalTo("Sam")).body("emailAddress", equalTo("sam@example.org"));
        // After logout the token is gone from the session map, so reading the user and a second
        // logout both get 401.
        given().header("Authorization", Users.bearer(token)).delete("/v2/logout").then().statusCode(204);
        given().header("Authorization", Users.bearer(token)).get("/v2/user").then().statusCode(401);
        given().header("Authorization", Users.bearer(token)).delete("/v2/logout").then().statusCode(401);
        // No Authorization header at all is also 401.
        given().get("/v2/user").then().statusCode(401);
    }

    @Test
    void loginRefusesWrongCredentials() {
        Users.create("Lea", "lea@example.org", "password1");
        // A wrong password and an unknown address both get 401.
        given().auth().preemptive().basic("lea@example.org", "password2").post("/v2/login").then().statusCode(401);
        given().auth().preemptive().basic("nobody@example.org", "password1").post("/v2/login").then().statusCode(401);
        // A Basic header whose payload is not base64 gets 401, not a server error.
        given().header("Authorization", "Basic not-base64!").post("/v2/login").then().statusCode(401);
        given().post("/v2/login").then().statusCode(401);
    }

    @Test
    void passwordPolicyIsEnforced() {
        // "short" has 5 characters, under the minimum of 8, so creating the account fails and the
        // login after it finds no account.
        given().get("/v2/password-policy").then().statusCode(200).body("minLength", equalTo(8));
        given().contentType("application/json").body("{\"name\":\"Tim\",\"emailAddress\":\"tim@example.org\",\"password\":\"short\"}")
                .post("/v2/users/").then().statusCode(400);
        given().auth().preemptive().basic("tim@example.org", "short").post("/v2/login").then().statusCode(401);
    }

    @Test
    void passwordChangeChecksTheOldOne() {
        Users.create("Max", "max@example.org", "password1");
        String token = Users.login("max@example.org", "password1");
        String change = "{\"oldPassword\":\"%s\",\"newPassword\":\"%s\"}";

        // Without a session the change is refused with 401 before the old password is checked.
        given().contentType("application/json").body(String.format(change, "password1", "password2"))
                .put("/v2/user/password").then().statusCode(401);
        given().header("Authorization", Users.bearer(token)).contentType("application/json")
                .body(String.format(change, "wrong-one", "password2")).put("/v2/user/password").then().statusCode(400);
        // The right old password with a new password under the minimum gets 400 from the policy,
        // and the password stays "password1".
        given().header("Authorization", Users.bearer(token)).contentType("application/json")
                .body(String.format(change, "password1", "short")).put("/v2/user/password").then().statusCode(400);
        given().header("Authorization", Users.bearer(token)).contentType("application/json")
                .body(String.format(change, "password1", "password2")).put("/v2/user/password").then().statusCode(204);

        // After the change the old password no longer logs in.
        given().auth().preemptive().basic("max@example.org", "password1").post("/v2/login").then().statusCode(401);
        Users.login("max@example.org", "password2");
    }

    @Test
    void passwordIsResetWithTheMailedToken() {
        Users.create("Eve", "eve@example.org", "password1");
        given().contentType("application/json").body("{\"emailAddress\":\"eve@example.org\"}")
                .post("/v2/password-reset-requests").then().statusCode(204);
        String token = Users.mailedToken(mailbox, "eve@example.org");
        String confirmation = "{\"token\":\"%s\",\"newPassword\":\"password3\"}";

        // An unknown token gets 400; the mailed one succeeds once and is refused after that.
        given().contentType("application/json").body(String.format(confirmation, "wrong-token"))
                .put("/v2/password-reset-confirmations").then().statusCode(400);
        given().contentType("application/json").body(String.format(confirmation, token))
                .put("/v2/password-reset-confirmations").then().statusCode(204);
        Users.login("eve@example.org", "password3");
        // The token serves once.
        given().contentType("application/json").body(String.format(confirmation, token))
                .put("/v2/password-reset-confirmations").then().statusCode(400);
    }
}
