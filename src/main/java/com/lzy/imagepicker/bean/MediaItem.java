/*
 * A serializable record of one media entry. Two items are equal when their paths match ignoring
 * case and their add times are the same.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class MediaItem implements Serializable{

    public String mediaId = "";
    public String displayName = "";
    public String path = "";
    public String mimeType = "";
    public long size;          // 字节
    public long addTime;
    public int width;
    public int height;
    public long duration;   // 毫秒

    @Override
    public boolean equals(Object o) {
        if (o instanceof MediaItem) {
            MediaItem item = (MediaItem) o;
            return this.path.equalsIgnoreCase(item.path) && this.addTime == item.addTime;
        }
        // Any object that is not a MediaItem falls back to identity, so it never equals this item.
        return super.equals(o);
    }
}
