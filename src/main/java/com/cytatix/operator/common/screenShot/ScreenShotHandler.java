package com.cytatix.operator.common.screenShot;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Decides whether a change in the media store is a new screenshot: the newest picture of the
 * changed collection must have been added within the last few seconds and be named or stored like
 * a screenshot. Each screenshot is reported once, with its file path.
 */
public class ScreenShotHandler {

    /** Receives the path of a screenshot just taken. */
    public interface ScreenShotCallback {
        void onScreenShot(String imagePath);
    }

    /** How recent (seconds) the newest picture must be to count as just taken. */
    private static final long MAX_AGE_SECONDS = 10;
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "截屏"};

    private final Application application;
    private ScreenShotCallback screenShotCallback;
    private String lastPath = "";

    public ScreenShotHandler(Application application) {
        this.application = application;
    }

    public void setScreenShotCallback(ScreenShotCallback screenShotCallback) {
        this.screenShotCallback = screenShotCallback;
    }

    @SuppressWarnings("deprecation")
    public void handleScreenShot(Uri contentUri) {
        String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED};
        try (Cursor cursor = application.getContentResolver().query(contentUri, projection, null, null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            long addedSeconds = cursor.getLong(1);
            if (isScreenShot(path, addedSeconds) && screenShotCallback != null) {
                lastPath = path;
                screenShotCallback.onScreenShot(path);
            }
        } catch (RuntimeException e) {
            // An unreadable media store (no permission) reports nothing.
        }
    }

    private boolean isScreenShot(String path, long addedSeconds) {
        if (TextUtils.isEmpty(path) || path.equals(lastPath)) {
            return false;
        }
        long nowSeconds = System.currentTimeMillis() / 1000;
        if (Math.abs(nowSeconds - addedSeconds) > MAX_AGE_SECONDS) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
