// Stand-in for the camera (no device here): each preview frame is the luminance plane of the image file named by the system property "camera.image".
package com.landerix.study.zxing.camera;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class CameraManager {

    public static final String IMAGE_PROPERTY = "camera.image";

    private int width;
    private int height;

    /** The next preview frame as a width x height Y (luminance) plane, or null when no image is in front of the camera. */
    public byte[] takeFrame() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null) return null;
        BufferedImage image;
        try {
            image = ImageIO.read(new File(path));
        } catch (IOException e) {
            return null;
        }
        if (image == null) return null;
        width = image.getWidth();
        height = image.getHeight();
        byte[] y = new byte[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int rgb = image.getRGB(col, row);
                int lum = (((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
                y[row * width + col] = (byte) lum;
            }
        }
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
