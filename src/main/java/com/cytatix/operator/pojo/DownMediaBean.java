package com.cytatix.operator.pojo;

/**
 * One item the web page asks the app to save: mediaType "video" or an image, and path either a URL
 * (pathType "url") or base64 image data.
 */
public class DownMediaBean {
    public String mediaType;
    public String pathType;
    public String path;

    public boolean isVideo() {
        return "video".equalsIgnoreCase(mediaType);
    }

    public boolean isUrl() {
        return "url".equalsIgnoreCase(pathType);
    }
}
