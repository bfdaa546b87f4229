/*
 * Exercises the user endpoints over HTTP: account creation and e-mail validation by mailed token,
 * adding, editing, defaulting and removing addresses, profile edits, account deletion with or
 * without anonymizing, and avatar upload. Accounts come from Users.create and sessions from
 * Users.login, and tokens are read from the injected mock mailbox. That mailbox is never cleared
 * here, so each test uses its own addresses to keep other tests' mail out of its counts.
 */
package org.lorrerel.pollen.rest.api.v2;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import io.quarkus.mailer.MockMailbox;
import io.quarkus.test.junit.QuarkusTest;

import jakarta.inject.Inject;

import java.util.Map;

import org.junit.jupiter.api.Test;

@QuarkusTest
class UserResourceTest {

    @Inject
    MockMailbox mailbox;

    @Test
    void emailIsValidatedWithTheMailedToken() {
        // Creating the account is expected to mail a validation token, which mailedToken reads
        // from the last mail to that address.
        String userId = Users.create("Val", "val@example.org", "password1");
        String token = Users.mailedToken(mailbox, "val@example.org");
        given().get("/v2/users/" + userId).then().body("emailAddresses[0].validated", equalTo(false));

        // The wrong token is refused with 400 before the right one is tried, which also shows that
        // a failed attempt does not spoil the valid token.
        given().queryParam("token", "wrong-token").put("/v2/users/" + userId + "/validateEmail").then().statusCode(400);
        given().queryParam("token", token).put("/v2/users/" + userId + "/validateEmail").then().statusCode(204);
        given().get("/v2/users/" + userId).then().body("emailAddresses[0].validated", equalTo(true));
    }

    @Test
    void validationIsMailedAgain() {
        String userId = Users.create("Rex", "rex@example.org", "password1");
        String addressId = given().get("/v2/users/" + userId).then().extract().path("emailAddresses[0].id");
        // Two resend routes are used: one by address, posted as a bare JSON string, and one by
        // user and address id.
        given().contentType("application/json").body("rex@example.org").post("/v2/resendValidation").then().statusCode(204);
        given().contentType("application/json").body("{}")
                .post("/v2/user/" + userId + "/email/" + addressId + "/resendValidation").then().statusCode(201);
        // Three mails: one from account creation and one from each resend.
        assertEquals(3, mailbox.getMailsSentTo("rex@example.org").size());
        // An address that belongs to no account gives 404.
        given().contentType("application/json").body("nobody@example.org").post("/v2/resendValidation").then().statusCode(404);
    }

    @Test
    void emailAddressesAreAddedEditedAndRemoved() {
        String userId = Users.create("Ada", "ada@example.org", "password1");
        String token = Users.login("ada@example.org", "password1");
        String addresses = "/v2/user/" + userId + "/email";
        // Adding an address mails its own validation token, kept here to compare with the token
        // sent after the edit below.
        given().contentType("application/json").body("{\"emailAddress\":\"ada@work.org\"}").post(addresses).then().statusCode(200);
        String firstToken = Users.mailedToken(mailbox, "ada@work.org");
        // An address the user already has is refused with 400, and so is one that is not a valid
        // address.
        given().contentType("application/json").body("{\"emailAddress\":\"ada@example.org\"}").post(addresses).then().statusCode(400);
        given().contentType("application/json").body("{\"emailAddress\":\"bad address\"}").post(addresses).then().statusCode(400);
        // The id is found with a GPath filter on the address rather than by index, so the order of
        // the user's addresses does not matter.
        String secondId = given().get("/v2/users/" + userId).then().extract().path("emailAddresses.find { it.emailAddress == 'ada@work.org' }.id");

        // A new address is validated again, with a new token.
        given().contentType("application/json").body("{\"emailAddress\":\"ada@home.org\"}").put(addresses + "/" + secondId)
                .then().statusCode(200).body("emailAddress", equalTo("ada@home.org")).body("validated", equalTo(false));
        // The edited address must get a token different from the one mailed for the address it
        // replaced.
        assertNotEquals(firstToken, Users.mailedToken(mailbox, "ada@home.org"));

        // Making the address default changes the emailAddress that /v2/user reports for the
        // session user.
        given().put(addresses + "/" + secondId + "/default").then().statusCode(204);
        given().header("Authorization", Users.bearer(token)).get("/v2/user").then().body("emailAddress", equalTo("ada@home.org"));

        // Removing the default address makes the one left the default; the last one stays.
        given().delete(addresses + "/" + secondId).then().statusCode(204);
        // After the default address is deleted, the original address is reported as the default
        // again.
        given().header("Authorization", Users.bearer(token)).get("/v2/user").then().body("emailAddress", equalTo("ada@example.org"));
        String firstId = given().get("/v2/users/" + userId).then().extract().path("emailAddresses[0].id");
        // The user's last address cannot be deleted (400), and an unknown address id gives 404.
        given().delete(addresses + "/" + firstId).then().statusCode(400);
        given().delete(addresses + "/unknown").then().statusCode(404);
    }

    @Test
    void profileIsEditedAndDeleted() {
        String userId = Users.create("Bo", "bo@example.org", "password1");
        given().contentType("application/json").body("{\"name\":\"Bob\"}").put("/v2/users/" + userId)
                .then().statusCode(200).body("name", equalTo("Bob"));
        given().get("/v2/users/" + userId).then().statusCode(200).body("name", equalTo("Bob"));

        given().delete("/v2/users/" + userId).then().statusCode(204);
        given().get("/v2/users/" + userId).then().statusCode(404);
        // Login failing with 401 shows that the credentials are removed along with the profile.
        given().auth().preemptive().basic("bo@example.org", "password1").post("/v2/login").then().statusCode(401);
    }

    @Test
    void deletionAnonymizesOrRemovesTheUsersPollsVotesAndComments() {
        // Two users each create a poll, vote in it and comment on it, so that one can be deleted
        // with anonymize=true and the other without it.
        String[] pollIds = new String[2];
        for (int i = 0; i < 2; i++) {
            Users.create("Del" + i, "del" + i + "@example.org", "password1");
            String token = Users.login("del" + i + "@example.org", "password1");
            pollIds[i] = Polls.create("Deleted " + i, "bob@example.org", token);
            VoteResourceTest.vote(pollIds[i], "Del" + i, Map.of(), token);
            given().header("Authorization", Users.bearer(token)).contentType("application/json").body("{\"text\":\"Mine\"}")
                    .post("/v2/polls/" + pollIds[i] + "/comments").then().statusCode(200);
        }
        // The user id is taken from the poll's creatorId, not from Users.create, so the test also
        // relies on polls recording their creator.
        String anonymized = given().get("/v2/polls/" + pollIds[0]).then().extract().path("creatorId");
        given().queryParam("anonymize", true).delete("/v2/users/" + anonymized).then().statusCode(204);
        // With anonymize, the poll, its vote and its comment all remain, but the creator, voter
        // and author names become null.
        given().get("/v2/polls/" + pollIds[0]).then().statusCode(200).body("creatorId", nullValue()).body("creatorName", nullValue());
        given().get("/v2/polls/" + pollIds[0] + "/votes").then().body("count", equalTo(1)).body("elements[0].voterName", nullValue());
        given().get("/v2/polls/" + pollIds[0] + "/comments").then().body("count", equalTo(1)).body("elements[0].authorName", nullValue());

        String removed = given().get("/v2/polls/" + pollIds[1]).then().extract().path("creatorId");
        given().delete("/v2/users/" + removed).then().statusCode(204);
        // Without anonymize, the user's poll is removed along with the account.
        given().get("/v2/polls/" + pollIds[1]).then().statusCode(404);
    }

    @Test
    void avatarIsUploadedAndDeleted() throws Exception {
        String userId = Users.create("Pic", "pic@example.org", "password1");
        String token = Users.login("pic@example.org", "password1");
        // A 10 by 10 PNG image from the resource tests' helper.
        byte[] image = ResourceResourceTest.png(10, 10);

        // Without a bearer token the upload is refused with 401.
        given().multiPart("avatar", "me.png", image, "image/png").multiPart("filename", "me.png").multiPart("contentType", "image/png")
                .post("/v2/user/avatar").then().statusCode(401);
        String avatarId = given().header("Authorization", Users.bearer(token))
                .multiPart("avatar", "me.png", image, "image/png").multiPart("filename", "me.png").multiPart("contentType", "image/png")
                .post("/v2/user/avatar").then().statusCode(200).extract().as(String.class);
        given().get("/v2/users/" + userId).then().body("avatarId", equalTo(avatarId));
        given().get("/v2/resources/" + avatarId).then().statusCode(200).contentType("image/png");

        given().header("Authorization", Users.bearer(token)).delete("/v2/user/avatar").then().statusCode(204);
        given().get("/v2/users/" + userId).then().body("avatarId", nullValue());
        // Once the avatar is deleted, its resource route answers 204 with no content rather than
        // 404.
        given().get("/v2/resources/" + avatarId).then().statusCode(204);
    }
}
