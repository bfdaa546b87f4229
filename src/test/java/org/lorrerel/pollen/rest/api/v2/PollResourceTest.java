/*
 * Tests the poll endpoints: creating a poll with its choices and voter lists, editing, adding a
 * choice, cloning and deleting, closing and reopening, taking over a poll, and searching with
 * usage filters, paging and ordering. Polls are made with Polls.create from the fixed body of
 * Polls.json, and sessions come from Users.
 */
package org.lorrerel.pollen.rest.api.v2;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.notNullValue;
import static org.hamcrest.Matchers.nullValue;

import io.quarkus.test.junit.QuarkusTest;

import java.util.List;

import org.junit.jupiter.api.Test;

@QuarkusTest
class PollResourceTest {

    @Test
    void pollIsCreatedWithItsChoicesAndCreator() {
        String userId = Users.create("Pia", "pia@example.org", "password1");
        // The poll is created with Pia's session, so she becomes its creator, and a new poll has
        // no close date.
        String pollId = Polls.create("Lunch", "bob@example.org", Users.login("pia@example.org", "password1"));
        given().get("/v2/polls/" + pollId).then().statusCode(200)
                .body("title", equalTo("Lunch")).body("creatorId", equalTo(userId)).body("closeDate", nullValue())
                .body("choices.name", contains("Pizza", "Sushi"));
        // A poll without a title and with no choices is refused with 400.
        given().contentType("application/json").body("{\"poll\":{\"choices\":[]}}").post("/v2/polls").then().statusCode(400);
        // Pointing the sublist's parentId at "nope", an id absent from the body, makes creation
        // fail with 400.
        given().contentType("application/json").body(Polls.json("Bad", "bob@example.org").replace("\"parentId\":\"team\"", "\"parentId\":\"nope\""))
                .post("/v2/polls").then().statusCode(400);
        given().get("/v2/polls/unknown").then().statusCode(404);
    }

    @Test
    void editKeepsTheChoicesItNamesAndRemovesTheOthers() {
        String pollId = Polls.create("Dinner", "bob@example.org", null);
        // Choice ids in creation order, so index 1 is Sushi.
        List<String> choiceIds = given().get("/v2/polls/" + pollId).then().extract().path("choices.id");
        // The edit names Sushi by its id with a new name and adds Curry without an id; Pizza is
        // not named, so it is removed. Eve is added with no voterListId.
        given().contentType("application/json")
                .body("{\"poll\":{\"id\":\"" + pollId + "\",\"title\":\"Supper\",\"choices\":[{\"id\":\"" + choiceIds.get(1)
                        + "\",\"name\":\"Sushi bar\"},{\"name\":\"Curry\"}]},\"voterListMembers\":[{\"name\":\"Eve\",\"email\":\"eve@example.org\"}]}")
                .put("/v2/polls/" + pollId).then().statusCode(200).body("id", equalTo(pollId));
        // Sushi keeps its id and comes first.
        given().get("/v2/polls/" + pollId).then().body("title", equalTo("Supper"))
                .body("choices.name", contains("Sushi bar", "Curry")).body("choices[0].id", equalTo(choiceIds.get(1)));
        String mainId = given().get("/v2/polls/" + pollId + "/voterLists/main").then().extract().path("id");
        // Eve, sent with no voterListId, is found among the main list's members.
        given().get("/v2/polls/" + pollId + "/voterLists/" + mainId + "/members").then().body("name", hasItem("Eve"));

        // The path names the poll that is edited, whatever id the body carries.
        String otherId = Polls.create("Brunch", "bob@example.org", null);
        given().contentType("application/json").body("{\"poll\":{\"id\":\"" + otherId + "\",\"title\":\"Late supper\"}}")
                .put("/v2/polls/" + pollId).then().statusCode(200).body("id", equalTo(pollId));
        given().get("/v2/polls/" + pollId).then().body("title", equalTo("Late supper"));
        given().get("/v2/polls/" + otherId).then().body("title", equalTo("Brunch"));
    }

    @Test
    void choiceIsAddedLast() {
        String pollId = Polls.create("Drinks", "bob@example.org", null);
        String choiceId = given().contentType("application/json").body("{\"name\":\"Tea\"}").post("/v2/polls/" + pollId + "/choices")
                .then().statusCode(200).extract().path("id");
        given().get("/v2/polls/" + pollId).then().body("choices.name", contains("Pizza", "Sushi", "Tea")).body("choices[2].id", equalTo(choiceId));
        given().contentType("application/json").body("{\"name\":\"Tea\"}").post("/v2/polls/unknown/choices").then().statusCode(404);
    }

    @Test
    void cloneCopiesChoicesAndListsAndDeleteRemovesThePoll() {
        String pollId = Polls.create("Trip", "bob@example.org", null);
        // The clone is made before the source is deleted, so the checks below show the clone
        // survives the delete.
        String cloneId = given().post("/v2/polls/" + pollId + "/clone").then().statusCode(200).extract().path("id");
        given().delete("/v2/polls/" + pollId).then().statusCode(204);
        given().get("/v2/polls/" + pollId).then().statusCode(404);

        given().get("/v2/polls/" + cloneId).then().statusCode(200).body("title", equalTo("Trip")).body("choices.name", contains("Pizza", "Sushi"));
        String mainId = given().get("/v2/polls/" + cloneId + "/voterLists/main").then().extract().path("id");
        // The clone keeps the tree main, Team, Sub; "[0].id" takes Team's id.
        String teamId = given().get("/v2/polls/" + cloneId + "/voterLists/" + mainId + "/sublists").then().body("name", contains("Team")).extract().path("[0].id");
        given().get("/v2/polls/" + cloneId + "/voterLists/" + teamId + "/sublists").then().body("name", contains("Sub"));
        given().get("/v2/polls/" + cloneId + "/voterLists/" + teamId + "/members").then().body("name", contains("Bob"));
    }

    @Test
    void closeAndReopen() {
        String pollId = Polls.create("Vote night", "bob@example.org", null);
        // Close answers the close date as a string, which the poll then shows; reopen sets it back
        // to null.
        String closeDate = given().put("/v2/polls/" + pollId + "/close").then().statusCode(200).extract().as(String.class);
        given().get("/v2/polls/" + pollId).then().body("closeDate", equalTo(closeDate));
        given().put("/v2/polls/" + pollId + "/reopen").then().statusCode(204);
        given().get("/v2/polls/" + pollId).then().body("closeDate", nullValue());
    }

    @Test
    void assignMakesTheConnectedUserTheCreator() {
        String pollId = Polls.create("Orphan", "bob@example.org", null);
        // Without a session, taking over the poll gets 401.
        given().put("/v2/polls/" + pollId + "/assign").then().statusCode(401);
        String userId = Users.create("Kim", "kim@example.org", "password1");
        given().header("Authorization", Users.bearer(Users.login("kim@example.org", "password1"))).put("/v2/polls/" + pollId + "/assign")
                .then().statusCode(200).body("creatorId", equalTo(userId)).body("creatorName", equalTo("Kim"));
    }

    @Test
    void searchFollowsUsageFilterPagingAndOrder() {
        Users.create("Sue", "sue@example.org", "password1");
        String sue = Users.login("sue@example.org", "password1");
        // Sue creates one poll, is invited to a second through her address as Bob's member
        // address, and has no part in the third, which is the one closed.
        String created = Polls.create("Search b created", "someone@example.org", sue);
        String invited = Polls.create("Search a invited", "sue@example.org", null);
        String other = Polls.create("Search c other", "someone@example.org", null);
        given().put("/v2/polls/" + invited + "/close").then().statusCode(200);

        // "SEARCH" matches "Search ..." titles, so the title filter ignores case; ascending titles
        // give a, b, c.
        given().queryParam("title", "SEARCH").queryParam("sortKey", "title").get("/v2/polls").then().statusCode(200)
                .body("count", equalTo(3)).body("elements.id", contains(invited, created, other));
        // With pages of one, page 1 is the middle title in either sort direction, and that it is
        // "created" shows pages count from 0.
        given().queryParam("title", "search").queryParam("sortKey", "title").queryParam("sortDirection", true)
                .queryParam("page", 1).queryParam("size", 1).get("/v2/polls").then()
                .body("count", equalTo(3)).body("pageNumber", equalTo(1)).body("elements.id", contains(created));

        // CREATED keeps the poll Sue created, INVITED the one she is a member of, and ALL both but
        // not the third.
        given().header("Authorization", Users.bearer(sue)).queryParam("usage", "CREATED").get("/v2/polls").then().body("elements.id", contains(created));
        given().header("Authorization", Users.bearer(sue)).queryParam("usage", "INVITED").get("/v2/polls").then().body("elements.id", contains(invited));
        given().header("Authorization", Users.bearer(sue)).queryParam("usage", "ALL").queryParam("sortKey", "title").get("/v2/polls")
                .then().body("elements.id", contains(invited, created)).body("elements.id", not(hasItem(other)));
        // OPENED leaves out the closed poll and CLOSED keeps only it.
        given().header("Authorization", Users.bearer(sue)).queryParam("usage", "ALL").queryParam("filter", "OPENED").get("/v2/polls")
                .then().body("elements.id", contains(created));
        given().header("Authorization", Users.bearer(sue)).queryParam("usage", "ALL").queryParam("filter", "CLOSED").get("/v2/polls")
                .then().body("elements.id", contains(invited)).body("elements[0].closeDate", notNullValue());

        // Filtering by usage without a session gets 401, and a sortKey that is not a plain field
        // gets 400.
        given().queryParam("usage", "CREATED").get("/v2/polls").then().statusCode(401);
        given().queryParam("sortKey", "id; drop table Poll").get("/v2/polls").then().statusCode(400);
    }
}
