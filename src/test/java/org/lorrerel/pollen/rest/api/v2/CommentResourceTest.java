/*
 * Tests poll comments over HTTP: creating them anonymously or as a connected user, updating,
 * deleting, validation, and paged, ordered listing. The comment helper posts one comment with a
 * given author name and text and returns its id.
 */
package org.lorrerel.pollen.rest.api.v2;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.equalTo;

import io.quarkus.test.junit.QuarkusTest;

import org.junit.jupiter.api.Test;

@QuarkusTest
class CommentResourceTest {

    /**
     * The JSON is built by concatenation, so the author and text must not contain quotes or
     * backslashes.
     */
    static String comment(String pollId, String authorName, String text) {
        return given().contentType("application/json").body("{\"authorName\":\"" + authorName + "\",\"text\":\"" + text + "\"}")
                .post("/v2/polls/" + pollId + "/comments").then().statusCode(200).extract().path("id");
    }

    @Test
    void commentIsCreatedUpdatedAndDeleted() {
        String pollId = Polls.create("Comments", "bob@example.org", null);
        String comments = "/v2/polls/" + pollId + "/comments/";
        Users.create("Noa", "noa@example.org", "password1");
        // No authorName is sent: with a session, the author name comes from the connected user,
        // "Noa".
        given().header("Authorization", Users.bearer(Users.login("noa@example.org", "password1")))
                .contentType("application/json").body("{\"text\":\"Nice\"}").post(comments)
                .then().statusCode(200).body("authorName", equalTo("Noa")).body("text", equalTo("Nice"));

        String commentId = comment(pollId, "Zoe", "Pizza!");
        // An update sending only the text keeps the author name "Zoe".
        given().contentType("application/json").body("{\"text\":\"Sushi!\"}").put(comments + commentId)
                .then().statusCode(200).body("id", equalTo(commentId)).body("text", equalTo("Sushi!")).body("authorName", equalTo("Zoe"));
        given().delete(comments + commentId).then().statusCode(204);
        // After the delete only Noa's comment is left, so the count is 1.
        given().get(comments).then().statusCode(200).body("count", equalTo(1)).body("elements.authorName", contains("Noa"));

        // Deleting again gives 404, a blank text " " gives 400, and an unknown poll gives 404.
        given().delete(comments + commentId).then().statusCode(404);
        given().contentType("application/json").body("{\"text\":\" \"}").post(comments).then().statusCode(400);
        given().contentType("application/json").body("{\"text\":\"Hi\"}").post("/v2/polls/unknown/comments").then().statusCode(404);
    }

    @Test
    void commentsArePagedAndOrdered() {
        String pollId = Polls.create("Paged comments", "bob@example.org", null);
        comment(pollId, "Bea", "two");
        comment(pollId, "Abe", "one");
        comment(pollId, "Cal", "three");
        String comments = "/v2/polls/" + pollId + "/comments";

        // Without paging parameters the page size is 10, and authors come back in ascending order.
        given().queryParam("order", "authorName").get(comments).then()
                .body("count", equalTo(3)).body("pageSize", equalTo(10)).body("elements.authorName", contains("Abe", "Bea", "Cal"));
        // Descending gives Cal, Bea, Abe; with pages of 2, page 1 holds only Abe, so page numbers
        // start at 0.
        given().queryParam("order", "authorName").queryParam("desc", true).queryParam("pageNumber", 1).queryParam("pageSize", 2)
                .get(comments).then().body("count", equalTo(3)).body("pageNumber", equalTo(1)).body("elements.authorName", contains("Abe"));
        // Ordering by "text" is refused with 400, as is a page size of 0.
        given().queryParam("order", "text").get(comments).then().statusCode(400);
        given().queryParam("pageSize", 0).get(comments).then().statusCode(400);
    }
}
