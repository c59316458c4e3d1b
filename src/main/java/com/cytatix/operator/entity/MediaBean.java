/*
 * Serializable record of one media file: its path, whether it is a video, a checked flag and a
 * label. toString gives the path.
 */
package com.cytatix.operator.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * 媒体文件实体
 */
public class MediaBean implements Serializable {
    /**
     * Non-null by default, so toString on a bean made with the no-argument constructor does not
     * return null.
     */
    public String path = "";
    public boolean video;
    public boolean checked;
    public String label = "";
    
    public MediaBean() {
    }
    
    public MediaBean(String path, boolean video) {
        this.path = path;
        this.video = video;
    }
    
    public MediaBean(String path, String label, boolean isVideo) {
        this(path, isVideo);
        this.label = label;
    }
    
    @NonNull
    @Override
    public String toString() {
        return path;
    }
}
