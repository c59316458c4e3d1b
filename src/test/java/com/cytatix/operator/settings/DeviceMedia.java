package com.cytatix.operator.settings;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media as a test puts a picture into it: the media store's provider ("media") lists
 * the one picture (id 1), and its content URI reads the picture's file, as the gallery and the apps
 * that read it ask for. A picture an app saves (an insert into the images, then its content URI
 * written) goes into a file of its own, under its relative path and name, listed by saved().
 */
public class DeviceMedia extends ContentProvider {

    private static File picture;
    private static final List<File> saved = new ArrayList<>();

    /** Puts a plain width x height PNG into the device's media and returns its file. */
    public static File putPicture(int width, int height) throws IOException {
        picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_0001.png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff336699);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        install();
        File file = picture;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), () -> {
                    try {
                        return new FileInputStream(file);
                    } catch (FileNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                });
        return picture;
    }

    /** Makes this the device's media store (with no picture of the test's own unless one is put). */
    public static void install() {
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
    }

    /** The pictures apps saved into the device's media, oldest first. */
    public static List<File> saved() {
        return new ArrayList<>(saved);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        if (uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) && picture != null) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.MediaColumns._ID: row[i] = 1L; break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: row[i] = picture.getName(); break;
                    case MediaStore.MediaColumns.DATA: row[i] = picture.getPath(); break;
                    case MediaStore.MediaColumns.MIME_TYPE: row[i] = "image/png"; break;
                    case MediaStore.MediaColumns.SIZE: row[i] = picture.length(); break;
                    default: row[i] = 0L; break;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (!uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
            return null;
        }
        String folder = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "media/" + (folder == null ? "" : folder));
        File file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        saved.add(file);
        Uri item = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(saved.size() + 1));
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStreamSupplier(item, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return item;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
