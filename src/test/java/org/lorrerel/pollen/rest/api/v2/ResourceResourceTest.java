/*
 * Tests resource upload and download: multipart and base64 uploads, caching headers, resizing to a
 * requested box, previews, and unknown ids. png builds a blank PNG of the given size in memory,
 * image decodes downloaded bytes to check their size, and upload posts the multipart form and
 * answers the new id.
 */
package org.lorrerel.pollen.rest.api.v2;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.test.junit.QuarkusTest;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

@QuarkusTest
class ResourceResourceTest {

    /**
     * A new TYPE_INT_RGB image is all black, so only its size matters.
     */
    static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    static BufferedImage image(byte[] content) throws Exception {
        // ImageIO.read answers null when no reader recognises the bytes, so a size check on a
        // non-image fails with NullPointerException.
        return ImageIO.read(new ByteArrayInputStream(content));
    }

    /**
     * The width and height parts are sent only when given, which lets tests leave one or both out.
     */
    static String upload(byte[] content, Integer width, Integer height) {
        var request = given().multiPart("resource", "picture.png", content, "image/png")
                .multiPart("fileName", "picture.png").multiPart("contentType", "image/png").multiPart("resourceType", "IMAGE");
        if (width != null) {
            request.multiPart("width", width.toString());
        }
        if (height != null) {
            request.multiPart("height", height.toString());
        }
        return request.post("/v2/resources").then().statusCode(200).extract().as(String.class);
    }

    @Test
    void uploadedImageIsDownloadedWithCacheAndEtag() throws Exception {
        byte[] content = png(30, 20);
        String id = upload(content, null, null);
        // A one-year cache lifetime (31536000 seconds is 365 days) and the quoted id as ETag.
        byte[] downloaded = given().get("/v2/resources/" + id).then().statusCode(200)
                .header("Cache-Control", containsString("max-age=31536000"))
                .header("ETag", equalTo("\"" + id + "\""))
                .contentType("image/png")
                .extract().asByteArray();
        // Without a requested size the bytes come back unchanged.
        assertArrayEquals(content, downloaded);
    }

    @Test
    void imageIsResizedAndCroppedToTheAskedBox() throws Exception {
        // A 100 by 100 image fitted to 40 by 20 comes back exactly 40 by 20, so the 1:1 image is
        // cropped to the 2:1 box.
        String both = upload(png(100, 100), 40, 20);
        BufferedImage box = image(given().get("/v2/resources/" + both).then().extract().asByteArray());
        assertEquals(40, box.getWidth());
        assertEquals(20, box.getHeight());

        // Only the width: the height follows the image's ratio.
        String widthOnly = upload(png(100, 50), 40, null);
        BufferedImage scaled = image(given().get("/v2/resources/" + widthOnly).then().extract().asByteArray());
        assertEquals(40, scaled.getWidth());
        // 100 by 50 scaled to width 40 gives height 40 times 50 / 100 = 20.
        assertEquals(20, scaled.getHeight());
    }

    @Test
    void base64UploadIsStoredDecoded() {
        // Content is sent base64-encoded and stored decoded, so the download gives "hello"; the
        // type is IMAGE even for text.
        String body = "{\"name\":\"note.txt\",\"contentType\":\"text/plain\",\"resourceType\":\"IMAGE\",\"content\":\""
                + Base64.getEncoder().encodeToString("hello".getBytes()) + "\"}";
        String id = given().contentType("application/json").body(body).post("/v2/resources/base64")
                .then().statusCode(200).extract().as(String.class);
        given().get("/v2/resources/" + id).then().statusCode(200).contentType("text/plain").body(equalTo("hello"));

        // The replace swaps the encoded "hello" for text that is not base64, which is refused with
        // 400.
        given().contentType("application/json").body(body.replace("aGVsbG8=", "not base64!"))
                .post("/v2/resources/base64").then().statusCode(400);
    }

    @Test
    void previewFitsTheSmallOrTheLargerBound() throws Exception {
        String id = upload(png(1000, 500), null, null);
        BufferedImage preview = image(given().get("/v2/resources/" + id + "/preview").then().statusCode(200).extract().asByteArray());
        // The 1000 by 500 image fits a 200-pixel bound by default (200 by 100), and a 600-pixel
        // bound with maxDimension (600 by 300), both keeping 2:1.
        assertEquals(200, preview.getWidth());
        assertEquals(100, preview.getHeight());
        BufferedImage larger = image(given().queryParam("maxDimension", true).get("/v2/resources/" + id + "/preview")
                .then().statusCode(200).extract().asByteArray());
        assertEquals(600, larger.getWidth());
        assertEquals(300, larger.getHeight());
    }

    @Test
    void unknownResourceIsNoContentAndHasNoPreview() {
        // An unknown id downloads as 204 with no body, while its preview is 404.
        given().get("/v2/resources/unknown").then().statusCode(204);
        given().get("/v2/resources/unknown/preview").then().statusCode(404);
    }
}
