/*
 * Resolves its data folders under one root, the app-specific external files folder when external
 * storage is mounted and the internal files folder otherwise, resolves the cache folders the same
 * way, and creates a folder again whenever its path is asked for. The text, copy, Base64, PDF and
 * bitmap helpers built on these mostly log failures through AppLog and return false, an empty
 * string, null or a short list instead of throwing. Gallery saves choose their route by SDK level:
 * from Android 10 a MediaStore row under Pictures, before that a file in the app's image folder
 * plus a media-scanner broadcast. The context comes from AppConfig, which must be set up before
 * any folder path is asked for.
 */
package com.cytatix.operator.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import com.bumptech.glide.Glide;
import com.cytatix.operator.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.logger.AppLog;

/**
 * The app's folders (under its own external files dir, or the internal one when no external
 * storage is mounted) and the file jobs done on them: saving bitmaps to the gallery, Base64 and
 * PDF decoding, copies between files and content URIs, text files, MD5.
 */
public class FileManager {

    private static final String TAG = "FileManager";

    /**
     * Every folder method reaches the context through here, so AppConfig must hold its instance
     * and context before any of them runs.
     */
    private static Context context() {
        return AppConfig.getInstance().getContext();
    }

    /**
     * Only the fully mounted state counts; read-only or missing external storage sends the folder
     * methods to internal storage.
     */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** From Android 10 shared files go through MediaStore instead of file paths. */
    public static boolean useScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** The root of the app's own files. */
    public static String getAppDataDir() {
        Context ctx = context();
        File dir = isExternalStorageMounted() ? ctx.getExternalFilesDir(null) : null;
        // getExternalFilesDir can return null even while storage is mounted, so a null from either
        // branch falls back to getFilesDir.
        if (dir == null) {
            dir = ctx.getFilesDir();
        }
        // The mkdirs result is not checked; the path is returned whether or not the folder could
        // be made.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** A folder under the app's files, created when missing. */
    public static String getSubDir(String name) {
        // The name is resolved against the root on every call, and the folder is made again if it
        // was deleted in the meantime; e.g. getSubDir("log") with external storage gives <external
        // files dir>/log.
        File dir = new File(getAppDataDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getDirPath(String name) {
        return getSubDir(name);
    }

    /**
     * Fixed folder names under the same root; getImageDir is also where gallery saves go before
     * Android 10.
     */
    public static String getDataDir() {
        return getSubDir("data");
    }

    public static String getImageDir() {
        return getSubDir("image");
    }

    public static String getDownloadDir() {
        return getSubDir("download");
    }

    public static String getLogDir() {
        return getSubDir("log");
    }

    public static String getFormDir() {
        return getSubDir("form");
    }

    /**
     * Same mounted-else-internal choice as getAppDataDir, applied to the cache folders.
     */
    public static String getCacheDir() {
        Context ctx = context();
        File dir = isExternalStorageMounted() ? ctx.getExternalCacheDir() : null;
        if (dir == null) {
            dir = ctx.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * downloadImageToCache puts both media-store copies and downloaded files in this folder.
     */
    public static String getImageCacheDir() {
        File dir = new File(getCacheDir(), "image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** Deletes the file, or the folder's content; the folder itself too when deleteSelf. */
    public static void deleteFile(String path, boolean deleteSelf) {
        // A null or empty path does nothing.
        if (!TextUtils.isEmpty(path)) {
            deleteFile(new File(path), deleteSelf);
        }
    }

    public static void deleteFile(File file, boolean deleteSelf) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children are always deleted with deleteSelf true, so everything below the given folder
        // goes and the flag only decides the top folder. A null listFiles result, as on a read
        // error, leaves the content in place.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child, true);
                }
            }
        }
        // A plain file is deleted whatever the flag says; a folder survives, emptied, when
        // deleteSelf is false, e.g. deleteFile(getLogDir(), false) clears the logs but keeps the
        // log folder. Failed deletes are ignored.
        if (deleteSelf || !file.isDirectory()) {
            file.delete();
        }
    }

    /** The paths of all files under the folder. */
    public static List<String> listFilesRecursively(String dir) {
        // Only files are listed, not folders; a missing path or a plain file gives an empty list
        // because listFiles returns null for it.
        List<String> result = new ArrayList<>();
        collect(new File(dir), result);
        return result;
    }

    private static void collect(File file, List<String> out) {
        File[] children = file.listFiles();
        if (children == null) {
            return;
        }
        // The order follows File.listFiles, which does not sort.
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else {
                out.add(child.getAbsolutePath());
            }
        }
    }

    public static String getImageMimeType(String path) {
        // getFileExtensionFromUrl can yield an empty string for paths it cannot parse as URLs;
        // then the text after the last dot is used instead.
        String ext = MimeTypeMap.getFileExtensionFromUrl(path);
        if (TextUtils.isEmpty(ext) && path != null && path.lastIndexOf('.') >= 0) {
            ext = path.substring(path.lastIndexOf('.') + 1);
        }
        String type = TextUtils.isEmpty(ext) ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        // Reached only when the platform table knows no type for the extension; these four
        // extensions get fixed types.
        if (type == null && ext != null) {
            switch (ext.toLowerCase()) {
                case "png":
                    return "image/png";
                case "gif":
                    return "image/gif";
                case "webp":
                    return "image/webp";
                case "mp4":
                    return "video/mp4";
                default:
                    break;
            }
        }
        // A type the table knows is returned as it is, so "pdf" gives application/pdf; only a
        // missing or unknown extension, such as a path with no dot, ends as image/jpeg.
        return type == null ? "image/jpeg" : type;
    }

    // ---- text ----

    public static String readUtf8File(String path) {
        File file = new File(path);
        // A missing path, a folder and a read error all give "", so callers cannot tell them apart
        // from an empty file.
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            AppLog.logException(e);
            return "";
        }
    }

    public static boolean writeTextFile(String path, String text) {
        File file = new File(path);
        File parent = file.getParentFile();
        // Parent folders are created first so a path in a new folder can be written; an existing
        // file is overwritten, and null text leaves an empty file.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            AppLog.logException(e);
            return false;
        }
    }

    public static boolean writeUtf8ToFile(String path, String text) {
        return writeTextFile(path, text);
    }

    /**
     * Reads the whole stream into memory. The loop stops at the first read that returns -1 (or 0);
     * the caller closes the stream.
     */
    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    // ---- copies ----

    public static boolean copyFile(String src, String dst) {
        // The source is opened first, so a missing source fails before any destination folder or
        // file is made; an existing destination is overwritten.
        try (InputStream in = new FileInputStream(src)) {
            File out = new File(dst);
            File parent = out.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (OutputStream os = new FileOutputStream(out)) {
                copy(in, os);
            }
            return true;
        } catch (IOException e) {
            AppLog.logException(e);
            return false;
        }
    }

    public static boolean copyUriToFile(Uri uri, File dst) {
        try (InputStream in = context().getContentResolver().openInputStream(uri)) {
            // openInputStream can return null, for example when the provider has crashed, and that
            // is reported as false like any other failure.
            if (in == null) {
                return false;
            }
            File parent = dst.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (OutputStream os = new FileOutputStream(dst)) {
                copy(in, os);
            }
            return true;
        } catch (IOException | SecurityException e) {
            AppLog.logException(e);
            return false;
        }
    }

    public static boolean copyFileToUri(File src, ContentResolver resolver, Uri dst) {
        if (src == null || resolver == null || dst == null) {
            return false;
        }
        // Both streams are opened in one try, so each is closed even when the other fails to open;
        // a null output stream from the resolver counts as failure.
        try (InputStream in = new FileInputStream(src); OutputStream os = resolver.openOutputStream(dst)) {
            if (os == null) {
                return false;
            }
            copy(in, os);
            return true;
        } catch (IOException e) {
            AppLog.logException(e);
            return false;
        }
    }

    /**
     * Neither flushes nor closes; the callers' try-with-resources blocks close both streams.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
    }

    /** The file path behind a content URI, or the URI's own path when it has none. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        // A file URI already carries the path, so no query is made.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Asks the provider for the DATA column of the first row. An error, an empty result or a
        // null column falls back to uri.getPath(), which for a content URI is the URI's own path,
        // e.g. /external/images/media/42, and not a file on disk.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null) {
                    return path;
                }
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
        return uri.getPath();
    }

    /**
     * Streams the file through MD5 in 8192-byte chunks and writes each digest byte as two
     * lowercase hex digits, giving 32 characters; a missing file or any error gives "".
     */
    public static String getFileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            AppLog.logException(e);
            return "";
        }
    }

    // ---- Base64 / PDF ----

    /** Decodes Base64 image data (with or without a "data:image/...;base64," head). */
    public static Bitmap decodeBase64ToBitmap(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            // For "data:image/png;base64,<payload>" only the text after the first comma is
            // decoded; a "data:" string with no comma is decoded whole.
            int comma = data.startsWith("data:") ? data.indexOf(',') : -1;
            byte[] bytes = Base64.decode(comma >= 0 ? data.substring(comma + 1) : data, Base64.DEFAULT);
            // decodeByteArray gives null for bytes that form no image, so null means empty input,
            // bad Base64 or undecodable data alike.
            return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            AppLog.logException(e);
            return null;
        }
    }

    public static Bitmap base64ToBitmap(String data) {
        return decodeBase64ToBitmap(data);
    }

    public static Bitmap decodeBase64Bitmap(String data) {
        return decodeBase64ToBitmap(data);
    }

    public static boolean decodeBase64ToFile(String data, String path) {
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        try {
            // Same data-URL handling as decodeBase64ToBitmap, but the bytes are written as they
            // are, with no check that they form an image.
            int comma = data.startsWith("data:") ? data.indexOf(',') : -1;
            byte[] bytes = Base64.decode(comma >= 0 ? data.substring(comma + 1) : data, Base64.DEFAULT);
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            return true;
        } catch (IOException | IllegalArgumentException e) {
            AppLog.logException(e);
            return false;
        }
    }

    /** Renders every page of the PDF file into a bitmap of the page's size (white background). */
    public static List<Bitmap> pdfToBitmaps(Context context, String pdfPath) {
        // The list is filled page by page, so an error partway returns the pages already rendered
        // and an unreadable file returns an empty list. All bitmaps are held in memory at once.
        List<Bitmap> pages = new ArrayList<>();
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            int density = context.getResources().getDisplayMetrics().densityDpi;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Pages are measured in points (1/72 inch).
                    int width = Math.max(1, page.getWidth() * density / 72);
                    // Width and height use the same formula: e.g. an A4 page of 595 x 842 points
                    // at 480 dpi becomes 3966 x 5613 pixels after integer division, about 89 MB at
                    // 4 bytes per pixel. Math.max keeps both at least 1, since createBitmap
                    // rejects 0.
                    int height = Math.max(1, page.getHeight() * density / 72);
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // Without this, the parts of the page that rendering leaves empty stay
                    // transparent rather than white.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
                    pages.add(bitmap);
                }
            }
        } catch (IOException | RuntimeException e) {
            AppLog.logException(e);
        }
        return pages;
    }

    // ---- bitmaps ----

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned rather than a copy, so recycling the result
        // also breaks the drawable.
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Other drawables are drawn at their intrinsic size; one without a size (reported as -1,
        // e.g. a plain colour) becomes a 1 x 1 bitmap. setBounds changes the drawable's bounds as
        // a side effect.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Writes the bitmap as JPEG; recycles it afterwards when asked. */
    public static boolean saveBitmap(String path, Bitmap bitmap, boolean recycle) {
        // JPEG at quality 100 through writeBitmap, which also creates missing parent folders.
        return writeBitmap(path, bitmap, Bitmap.CompressFormat.JPEG, 100, recycle);
    }

    public static boolean saveBitmapToPng(String path, Bitmap bitmap, boolean recycle) {
        return writeBitmap(path, bitmap, Bitmap.CompressFormat.PNG, 100, recycle);
    }

    private static boolean writeBitmap(String path, Bitmap bitmap, Bitmap.CompressFormat format, int quality,
                                       boolean recycle) {
        // A null bitmap or an empty path returns false before anything is touched, so recycle is
        // not applied in that case.
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // The compress result is the return value; the file exists even when compress reports
            // false.
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            AppLog.logException(e);
            return false;
        } finally {
            // This runs in finally, so a recycle request is honoured on failure too; the caller
            // must not use the bitmap afterwards.
            if (recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /** Saves to the gallery and tells the user how it went. */
    public static void saveBitmapQuick(Activity activity, Bitmap bitmap) {
        // No recycling, quality 0 (which means 100), no delay, outcome shown; the save runs at
        // once on the calling thread.
        saveBitmapWithFlag(activity, bitmap, false, 0, 0L, true);
    }

    /**
     * Saves to the gallery after {@code delayMillis} (to let a capture finish), with JPEG
     * {@code quality} (0 means 100), then recycles the bitmap when asked and shows the outcome.
     */
    public static void saveBitmapDefault(Activity activity, Bitmap bitmap, boolean recycle, int quality,
                                         long delayMillis) {
        saveBitmapWithFlag(activity, bitmap, recycle, quality, delayMillis, true);
    }

    public static void saveBitmapWithFlag(Activity activity, Bitmap bitmap, boolean recycle, int quality,
                                          long delayMillis, boolean showResult) {
        Runnable save = () -> {
            // The bitmap is recycled after the save whatever its outcome; a quality of 0 or below
            // becomes 100, while 85 stays 85.
            boolean ok = saveBitmapToGallery(activity, bitmap, quality <= 0 ? 100 : quality);
            if (recycle && bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (showResult) {
                ToastUtil.showShortToast(ok ? R.string.save_image_succeed : R.string.save_image_failed);
            }
        };
        // With a delay the save is posted to the main thread's looper and runs there later;
        // without one it runs synchronously on the caller's thread, which may be a background
        // thread.
        if (delayMillis > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(save, delayMillis);
        } else {
            save.run();
        }
    }

    /** Puts the bitmap into the shared Pictures folder as a JPEG. */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap, int quality) {
        if (bitmap == null || bitmap.isRecycled() || context == null) {
            return false;
        }
        // The name comes from the clock in milliseconds; two saves in the same millisecond share a
        // name, and before Android 10 the second overwrites the first.
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        if (useScopedStorage()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // RELATIVE_PATH exists only from Android 10, which is why this branch sits behind
            // useScopedStorage.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // A null output stream counts as failure.
                return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } catch (IOException e) {
                AppLog.logException(e);
                return false;
            }
        }
        // Before Android 10 the JPEG goes into the app's own image folder rather than a shared
        // Pictures folder, and only a successful write is announced to the media scanner.
        File file = new File(getImageDir(), name);
        boolean ok = writeBitmap(file.getAbsolutePath(), bitmap, Bitmap.CompressFormat.JPEG, quality, false);
        if (ok) {
            notifyMediaScanner(context, file);
        }
        return ok;
    }

    /** Copies an image file into the gallery. */
    public static boolean saveImageToGallery(Context context, File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        if (useScopedStorage()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            // The MIME type is guessed from the file name, so a file with an unknown extension is
            // registered as image/jpeg.
            values.put(MediaStore.MediaColumns.MIME_TYPE, getImageMimeType(file.getPath()));
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            return uri != null && copyFileToUri(file, resolver, uri);
        }
        File dst = new File(getImageDir(), file.getName());
        // A file already in the image folder is not copied onto itself but is still announced; a
        // different file with the same name there is overwritten.
        boolean ok = dst.getAbsolutePath().equals(file.getAbsolutePath())
                || copyFile(file.getAbsolutePath(), dst.getAbsolutePath());
        if (ok) {
            notifyMediaScanner(context, dst);
        }
        return ok;
    }

    @SuppressWarnings("deprecation")
    private static void notifyMediaScanner(Context context, File file) {
        // Called only from the pre-Android-10 branches of the two gallery methods.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * Downloads an image into the image cache (through Glide's cache) and returns the file, or
     * null when it fails. The callers hand it the picker's media id (MediaItem.mediaId): that
     * picture is copied from the device's media store. Blocks: call it off the main thread.
     */
    public static File downloadImageToCache(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // An all-digit string is taken as a media id: e.g. "1234" is read from the Images content
        // URI ending in /1234 into image_1234 in the image cache, overwriting an earlier copy.
        if (TextUtils.isDigitsOnly(url)) {
            File dst = new File(getImageCacheDir(), "image_" + url);
            return copyUriToFile(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, url), dst) ? dst : null;
        }
        try {
            // submit().get() blocks until Glide has the file in its own cache and throws on
            // failure, which the catch turns into null.
            File cached = Glide.with(context()).asFile().load(url).submit().get();
            if (cached == null) {
                return null;
            }
            // The copy's name is the URL's hashCode in hex plus the file name of the last path
            // segment, or "img" when the URL has no path; e.g. a URL whose path ends in /p/a.jpg
            // gives <hex>_a.jpg.
            String name = Integer.toHexString(url.hashCode()) + "_" + new File(Uri.parse(url).getPath() == null
                    ? "img" : Uri.parse(url).getPath()).getName();
            File dst = new File(getImageCacheDir(), name);
            // If the copy fails, Glide's own cache file is returned instead of null, so the result
            // does not always lie inside the image cache.
            return copyFile(cached.getAbsolutePath(), dst.getAbsolutePath()) ? dst : cached;
        } catch (Exception e) {
            AppLog.logException(e);
            return null;
        }
    }
}
