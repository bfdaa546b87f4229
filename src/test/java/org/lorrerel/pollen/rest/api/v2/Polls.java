/*
 * Builds the JSON body used to create a test poll and posts it, answering the new poll's id.
 */
package org.lorrerel.pollen.rest.api.v2;

import static io.restassured.RestAssured.given;

import io.restassured.specification.RequestSpecification;

/**
 * Test helpers: a poll with two choices, a sublist "team" holding a sublist "sub", and members in
 * each list, one of them without a valid address.
 */
final class Polls {

    private Polls() {
    }

    /**
     * Sub comes before its parent Team in the array, so creation must resolve parentId whatever
     * the order. Bob's address is the parameter, so a test can invite a user; Dan has no
     * voterListId. The title is inserted unescaped.
     */
    static String json(String title, String memberEmail) {
        return "{\"poll\":{\"title\":\"" + title + "\",\"creatorName\":\"Ann\",\"choices\":[{\"name\":\"Pizza\"},{\"name\":\"Sushi\"}]},"
                + "\"voterLists\":[{\"id\":\"sub\",\"name\":\"Sub\",\"parentId\":\"team\"},{\"id\":\"team\",\"name\":\"Team\"}],"
                + "\"voterListMembers\":[{\"name\":\"Bob\",\"email\":\"" + memberEmail + "\",\"voterListId\":\"team\"},"
                + "{\"name\":\"Cid\",\"email\":\"cid@example.org\",\"voterListId\":\"sub\"},{\"name\":\"Dan\",\"email\":\"dan-at-nowhere\"}]}";
    }

    /**
     * With a session token the request carries a Bearer header, so that user becomes the creator;
     * with null the poll is created without one.
     */
    static String create(String title, String memberEmail, String sessionToken) {
        RequestSpecification request = given().contentType("application/json").body(json(title, memberEmail));
        if (sessionToken != null) {
            request.header("Authorization", Users.bearer(sessionToken));
        }
        return request.post("/v2/polls").then().statusCode(200).extract().path("id");
    }
}
