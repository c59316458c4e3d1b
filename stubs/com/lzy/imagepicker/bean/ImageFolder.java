// Stand-in for the unserved ImagePicker library: one album of media found on the device.
package com.lzy.imagepicker.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageFolder implements Serializable {

    public String name;
    public String path;
    public MediaItem cover;
    public ArrayList<MediaItem> images = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        if (o instanceof ImageFolder) {
            ImageFolder other = (ImageFolder) o;
            return path != null && path.equalsIgnoreCase(other.path) && name != null && name.equals(other.name);
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
