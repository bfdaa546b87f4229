/*
 * Turns an uploaded stream into a ResourceFileBean backed by a new temporary file, and can rewrite
 * such a file as an image scaled and center-cropped to a box. resource64ToResourceBean reuses
 * inputStreamToResourceBean and only adds the resource type. resizeAndCropImage works on the file
 * in place, so it must run after the bean exists and before its file is read. IO failures surface
 * as UncheckedIOException, bad input as BadRequestException.
 */
package org.lorrerel.pollen.rest.api.v1;

import jakarta.ws.rs.BadRequestException;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.lorrerel.pollen.services.bean.resource.ResourceFileBean;
import org.lorrerel.pollen.services.bean.resource.ResourceStreamBean;

/**
 * Helpers for uploaded resources: they land in a temporary file, where images may be resized.
 */
public class ApiUtils {

    private ApiUtils() {
    }

    /**
     * A null stream fails with 400. Otherwise the stream is read to its end and closed, and the
     * returned bean holds a temp file whose lifetime the caller handles.
     */
    public static ResourceFileBean inputStreamToResourceBean(InputStream inputStream, String fileName, String contentType) {
        if (inputStream == null) {
            throw new BadRequestException("No resource content");
        }
        try (inputStream) {
            File file = File.createTempFile("pollen-resource", ".tmp");
            // REPLACE_EXISTING is needed because createTempFile has already created the empty
            // file, which Files.copy would otherwise refuse to overwrite.
            Files.copy(inputStream, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            ResourceFileBean bean = new ResourceFileBean();
            bean.setName(fileName);
            bean.setContentType(contentType);
            bean.setFile(file);
            return bean;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static ResourceFileBean resource64ToResourceBean(ResourceStreamBean resource) {
        ResourceFileBean bean = inputStreamToResourceBean(resource.getResourceContent(), resource.getName(), resource.getContentType());
        bean.setResourceType(resource.getResourceType());
        return bean;
    }

    /**
     * Scales the image in the file so that it covers a box of width x height, then crops what
     * overflows the box, keeping its center. When only one dimension is given, the other follows
     * the image's ratio. The file is rewritten in its own image format.
     */
    public static void resizeAndCropImage(File file, Integer width, Integer height) {
        try {
            String format;
            BufferedImage image;
            try (ImageInputStream input = ImageIO.createImageInputStream(file)) {
                Iterator<ImageReader> readers = ImageIO.getImageReaders(input);
                if (!readers.hasNext()) {
                    throw new BadRequestException("The resource is not an image");
                }
                // The first matching reader wins. Its format name is kept, so the output is
                // written in the same format.
                ImageReader reader = readers.next();
                format = reader.getFormatName();
                reader.setInput(input);
                image = reader.read(0);
                reader.dispose();
            }
            int imageWidth = image.getWidth();
            int imageHeight = image.getHeight();
            // A missing dimension follows the image's ratio: a 400x200 image with width 100 gives
            // height round(200*100/400) = 50. The float cast avoids integer division, and Math.max
            // keeps at least 1 pixel.
            int boxWidth = width != null ? width : Math.max(1, Math.round((float) imageWidth * height / imageHeight));
            int boxHeight = height != null ? height : Math.max(1, Math.round((float) imageHeight * width / imageWidth));
            // The larger ratio makes the image cover the box on both axes: 400x200 into a 100x100
            // box gives max(0.25, 0.5) = 0.5.
            double scale = Math.max((double) boxWidth / imageWidth, (double) boxHeight / imageHeight);
            // Rounding up keeps the scaled image from falling a pixel short of the box; 400x200 at
            // 0.5 gives 200x100.
            int scaledWidth = (int) Math.ceil(imageWidth * scale);
            int scaledHeight = (int) Math.ceil(imageHeight * scale);

            int type = image.getColorModel().hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB;
            BufferedImage result = new BufferedImage(boxWidth, boxHeight, type);
            Graphics2D graphics = result.createGraphics();
            graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            // Negative offsets center the crop: a 200x100 image in a 100x100 box is drawn at x =
            // -50, which cuts 50 pixels from each side.
            graphics.drawImage(image, (boxWidth - scaledWidth) / 2, (boxHeight - scaledHeight) / 2, scaledWidth, scaledHeight, null);
            graphics.dispose();
            ImageIO.write(result, format, file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
