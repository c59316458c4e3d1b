package com.cytatix.operator.common.imagepicker;

import java.io.Serializable;

/**
 * Where the tapped thumbnail sits on screen (left/top in pixels) and its size, passed to
 * {@link PhotoActivity} as the "params_imgs_info" extra so the photo can scale in from and back
 * out to that thumbnail.
 */
public class PhotosInfos implements Serializable {

    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public PhotosInfos(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
