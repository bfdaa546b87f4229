/*
 * Checks a poll's voter lists over HTTP: the main alias for the top list, its sublists and
 * members, invitation mails that carry each member's vote token, and the listing of invalid
 * addresses. The assertions expect the poll from Polls.create to have a main list with member Dan,
 * whose address is dan-at-nowhere, and a sublist named Team. Team holds a member at the given
 * address and a second member, Cid.
 */
package org.lorrerel.pollen.rest.api.v2;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.mailer.Mail;
import io.quarkus.mailer.MockMailbox;
import io.quarkus.test.junit.QuarkusTest;

import jakarta.inject.Inject;

import java.util.List;

import org.junit.jupiter.api.Test;

@QuarkusTest
class VoterListResourceTest {

    @Inject
    MockMailbox mailbox;

    @Test
    void mainAliasListsAndMembers() {
        String pollId = Polls.create("Lists", "bob@example.org", null);
        String lists = "/v2/polls/" + pollId + "/voterLists/";
        // The alias resolves to the top list, which has no parent, and its real id then works as
        // well.
        String mainId = given().get(lists + "main").then().statusCode(200).body("parentId", nullValue()).extract().path("id");
        given().get(lists + mainId).then().statusCode(200).body("id", equalTo(mainId));
        String teamId = given().get(lists + mainId + "/sublists").then().statusCode(200).extract().path("[0].id");
        given().get(lists + teamId).then().body("name", equalTo("Team")).body("parentId", equalTo(mainId));
        // With one expected item, Dan must be the only direct member of main; Team's members are
        // not included.
        given().get(lists + mainId + "/members").then().statusCode(200).body("name", containsInAnyOrder("Dan"));
        given().get(lists + teamId + "/members").then().body("email", containsInAnyOrder("bob@example.org"));

        given().get(lists + "unknown").then().statusCode(404);
        String otherPoll = Polls.create("Other lists", "bob@example.org", null);
        // A list id from another poll gives 404, so lists are looked up only within the poll named
        // in the path.
        given().get("/v2/polls/" + otherPoll + "/voterLists/" + teamId).then().statusCode(404);
    }

    @Test
    void invitationsCarryTheVoteTokenAndAreNotSentTwiceUnlessResent() {
        String pollId = Polls.create("Invitations", "ivy@example.org", null);
        String lists = "/v2/polls/" + pollId + "/voterLists/";
        String mainId = given().get(lists + "main").then().extract().path("id");
        String teamId = given().get(lists + mainId + "/sublists").then().extract().path("[0].id");
        String bobId = given().get(lists + teamId + "/members").then().extract().path("[0].id");

        given().post(lists + teamId + "/members/" + bobId + "/send").then().statusCode(200).body(equalTo("true"));
        List<Mail> mails = mailbox.getMailsSentTo("ivy@example.org");
        assertEquals(1, mails.size());
        // The invitation text holds the poll's path, and its last UUID is the vote token read
        // below.
        assertTrue(mails.get(0).getText().contains("/v2/polls/" + pollId));
        String token = Users.mailedToken(mailbox, "ivy@example.org");
        given().get(lists + teamId + "/members").then().body("[0].invitationSent", equalTo(true));
        // A second send without resend answers false and mails nothing, while resend=true mails
        // again with the same token, as checked below.
        given().post(lists + teamId + "/members/" + bobId + "/send").then().body(equalTo("false"));
        given().queryParam("resend", true).post(lists + teamId + "/members/" + bobId + "/send").then().body(equalTo("true"));
        assertEquals(token, Users.mailedToken(mailbox, "ivy@example.org"));
        given().post(lists + teamId + "/members/unknown/send").then().statusCode(404);

        // The whole poll: Cid in the sublist is mailed, Bob was already, Dan has no valid address.
        given().post(lists + mainId + "/send").then().statusCode(200).body(equalTo("1"));
        // Every reachable member has been mailed by now, so a plain send reaches nobody.
        given().post(lists + mainId + "/send").then().body(equalTo("0"));
        // With resend, both Bob and Cid are mailed again, and Dan is still skipped.
        given().queryParam("resend", true).post(lists + mainId + "/send").then().body(equalTo("2"));
    }

    @Test
    void invalidEmailsAreListed() {
        // The creator's own address is invalid too, so it is listed together with Dan's.
        String pollId = Polls.create("Addresses", "not an address@example.org", null);
        given().get("/v2/polls/" + pollId + "/invalidEmails").then().statusCode(200)
                .body("$", containsInAnyOrder("dan-at-nowhere", "not an address@example.org"));
        given().get("/v2/polls/unknown/invalidEmails").then().statusCode(404);
    }
}
