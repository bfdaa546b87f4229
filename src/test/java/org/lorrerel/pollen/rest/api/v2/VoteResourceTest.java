/*
 * Tests votes on polls over HTTP: the blank vote offered to a voter, adding, editing, listing,
 * paging and deleting votes, the refusals, and the ranked results. Polls come from Polls.create,
 * and their choice ids are read back to key the vote bodies. The static helpers vote and choiceIds
 * are also used by UserResourceTest.
 */
package org.lorrerel.pollen.rest.api.v2;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.nullValue;

import io.quarkus.mailer.MockMailbox;
import io.quarkus.test.junit.QuarkusTest;

import jakarta.inject.Inject;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

@QuarkusTest
class VoteResourceTest {

    @Inject
    MockMailbox mailbox;

    /**
     * Posts the voter name with a map from choice id to value and returns the new vote's id,
     * failing unless the status is 200. A null sessionToken sends the vote anonymously. Map.of
     * rejects nulls, so voterName must not be null.
     */
    static String vote(String pollId, String voterName, Map<String, Integer> choiceValues, String sessionToken) {
        var request = given().contentType("application/json").body(Map.of("voterName", voterName, "choiceValues", choiceValues));
        if (sessionToken != null) {
            request.header("Authorization", Users.bearer(sessionToken));
        }
        return request.post("/v2/polls/" + pollId + "/votes").then().statusCode(200).extract().path("id");
    }

    static List<String> choiceIds(String pollId) {
        // The GPath choices.id gives the choice ids in the order the poll lists its choices.
        return given().get("/v2/polls/" + pollId).then().extract().path("choices.id");
    }

    @Test
    void newVoteIsForTheMemberWhoseTokenIsSent() {
        String pollId = Polls.create("New vote", "nia@example.org", null);
        List<String> choices = choiceIds(pollId);
        // Without a permission token, the blank vote has no voter name and one entry per choice.
        // The keys are compared as a set, so their order does not matter.
        given().get("/v2/polls/" + pollId + "/votes/new").then().statusCode(200)
                .body("voterName", nullValue()).body("choiceValues.keySet()", equalTo(new HashSet<>(choices)));

        String mainId = given().get("/v2/polls/" + pollId + "/voterLists/main").then().extract().path("id");
        // Sending the main list mails the member's vote token. Passed in the permission header, it
        // prefills the new vote with that member's name, which the assertion expects to be Bob.
        given().post("/v2/polls/" + pollId + "/voterLists/" + mainId + "/send").then().statusCode(200);
        given().header("X-Pollen-Permission", Users.mailedToken(mailbox, "nia@example.org")).get("/v2/polls/" + pollId + "/votes/new")
                .then().statusCode(200).body("voterName", equalTo("Bob"));
        // An unknown permission token gives 400, not 404.
        given().header("X-Pollen-Permission", "unknown").get("/v2/polls/" + pollId + "/votes/new").then().statusCode(400);
    }

    @Test
    void voteIsAddedEditedListedAndDeleted() {
        String pollId = Polls.create("Votes", "bob@example.org", null);
        List<String> choices = choiceIds(pollId);
        Users.create("Vic", "vic@example.org", "password1");
        String vic = Users.login("vic@example.org", "password1");
        String voteId = vote(pollId, "Vic", Map.of(choices.get(0), 1), vic);
        vote(pollId, "Ann", Map.of(choices.get(1), 1), null);
        // contains demands exactly this one poll, which holds because Vic is a new user who voted
        // only here, while Ann's anonymous vote belongs to no account.
        given().header("Authorization", Users.bearer(vic)).queryParam("usage", "PARTICIPATED").get("/v2/polls")
                .then().body("elements.id", contains(pollId));

        // The edit replaces the values wholesale: afterwards only the second choice, with 3, is
        // present, and the first choice's value is gone.
        given().contentType("application/json").body(Map.of("voterName", "Victor", "choiceValues", Map.of(choices.get(1), 3)))
                .put("/v2/polls/" + pollId + "/votes/" + voteId).then().statusCode(200)
                .body("voterName", equalTo("Victor")).body("choiceValues", equalTo(Map.of(choices.get(1), 3)));
        given().queryParam("order", "voterName").get("/v2/polls/" + pollId + "/votes").then().statusCode(200)
                .body("count", equalTo(2)).body("elements.voterName", contains("Ann", "Victor"));
        // Page 1 with a page size of 1 gives the second vote by name, so page numbers start at 0.
        given().queryParam("order", "voterName").queryParam("pageNumber", 1).queryParam("pageSize", 1).get("/v2/polls/" + pollId + "/votes")
                .then().body("elements.voterName", contains("Victor"));

        given().delete("/v2/polls/" + pollId + "/votes/" + voteId).then().statusCode(204);
        given().get("/v2/polls/" + pollId + "/votes").then().body("elements.voterName", contains("Ann"));
        // Deleting the same vote a second time gives 404.
        given().delete("/v2/polls/" + pollId + "/votes/" + voteId).then().statusCode(404);
    }

    @Test
    void voteIsRefusedForAnotherPollsChoiceOrAClosedPoll() {
        String pollId = Polls.create("Refused votes", "bob@example.org", null);
        String otherChoice = choiceIds(Polls.create("Other", "bob@example.org", null)).get(0);
        // A choice id from another poll is refused with 400.
        given().contentType("application/json").body(Map.of("voterName", "Al", "choiceValues", Map.of(otherChoice, 1)))
                .post("/v2/polls/" + pollId + "/votes").then().statusCode(400);
        given().put("/v2/polls/" + pollId + "/close").then().statusCode(200);
        // Once the poll is closed, even a vote for its own choice is refused with 400.
        given().contentType("application/json").body(Map.of("voterName", "Al", "choiceValues", Map.of(choiceIds(pollId).get(0), 1)))
                .post("/v2/polls/" + pollId + "/votes").then().statusCode(400);
    }

    @Test
    void resultsRankTheSummedScoresWithTiesSharingARank() {
        String pollId = Polls.create("Results", "bob@example.org", null);
        // Adds a third choice, Tea. The two votes then give the first two choices 1+3 and 2+2, so
        // both score 4, and Tea scores 3.
        String tea = given().contentType("application/json").body("{\"name\":\"Tea\"}").post("/v2/polls/" + pollId + "/choices")
                .then().extract().path("id");
        List<String> choices = choiceIds(pollId);
        vote(pollId, "One", Map.of(choices.get(0), 1, choices.get(1), 2, tea, 3), null);
        vote(pollId, "Two", Map.of(choices.get(0), 3, choices.get(1), 2), null);

        // Ties share a rank and the next rank skips past them: 4, 4, 3 become ranks 1, 1, 3.
        // contains also fixes the tied pair in the order Pizza, Sushi.
        given().get("/v2/polls/" + pollId + "/results").then().statusCode(200)
                .body("scores.choiceName", contains("Pizza", "Sushi", "Tea"))
                .body("scores.score", contains(4, 4, 3))
                .body("scores.rank", contains(1, 1, 3));
        // Results for an unknown poll give 404.
        given().get("/v2/polls/unknown/results").then().statusCode(404);
    }
}
