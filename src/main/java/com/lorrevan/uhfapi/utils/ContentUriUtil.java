package com.lorrevan.uhfapi.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads a firmware update package of the UHF reader, given as a file path or as a content:// URI
 * (a document, or a document tree the user picked): a .zip package is unpacked to the cache, a
 * directory is read in place. The package holds Manifests.txt, Firmwares.txt and the zipped files
 * they name.
 */
public final class ContentUriUtil {
    private static final String MANIFESTS = "Manifests.txt";

    private ContentUriUtil() {
    }

    public static boolean isContentUri(String path) {
        return path != null && path.startsWith("content://");
    }

    public static boolean isZipFile(String path) {
        if (path == null) {
            return false;
        }
        String name = isContentUri(path) ? Uri.decode(path) : path;
        return name.toLowerCase(Locale.ROOT).endsWith(".zip");
    }

    // ---------------------------------------------------------------- documents behind a URI

    /** The document a URI names; for a picked tree, the tree's root document. */
    private static Uri documentUri(Uri uri) {
        List<String> segments = uri.getPathSegments();
        boolean tree = segments.size() >= 2 && "tree".equals(segments.get(0));
        boolean hasDocument = segments.size() >= 4 && "document".equals(segments.get(2));
        if (tree && !hasDocument) {
            return DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
        }
        return uri;
    }

    private static String mimeType(Context context, String uriString) {
        Uri uri = documentUri(Uri.parse(uriString));
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{DocumentsContract.Document.COLUMN_MIME_TYPE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String mime = cursor.getString(0);
                return mime == null ? "" : mime;
            }
        } catch (RuntimeException e) {
            // No such document, or no permission to it.
        }
        return null;
    }

    public static boolean exists(Context context, String uri) {
        return mimeType(context, uri) != null;
    }

    public static boolean isDirectory(Context context, String uri) {
        return DocumentsContract.Document.MIME_TYPE_DIR.equals(mimeType(context, uri));
    }

    /**
     * The URI of the child named name in the directory document parentUri, or null when it has
     * none.
     */
    public static String buildChildPath(Context context, String parentUri, String name) {
        Uri parent = documentUri(Uri.parse(parentUri));
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(parent, DocumentsContract.getDocumentId(parent));
        try (Cursor cursor = context.getContentResolver().query(children, new String[]{
                DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                DocumentsContract.Document.COLUMN_DISPLAY_NAME}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                if (name.equals(cursor.getString(1))) {
                    return DocumentsContract.buildDocumentUriUsingTree(parent, cursor.getString(0)).toString();
                }
            }
        } catch (RuntimeException e) {
            // Not a tree we may list.
        }
        return null;
    }

    /** The text lines of the document; empty when it cannot be read. */
    public static List<String> readLinesFromContentUri(Context context, String uri) {
        List<String> lines = new ArrayList<>();
        try (InputStream in = open(context, uri)) {
            if (in == null) {
                return lines;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException | RuntimeException e) {
            lines.clear();
        }
        return lines;
    }

    private static InputStream open(Context context, String path) throws IOException {
        if (isContentUri(path)) {
            ContentResolver resolver = context.getContentResolver();
            return resolver.openInputStream(documentUri(Uri.parse(path)));
        }
        return new FileInputStream(path);
    }

    // ---------------------------------------------------------------- unpacking

    /**
     * Unpacks the .zip package to a new directory in the cache and returns its path; null when
     * the package cannot be read or names an entry outside the directory.
     */
    public static String unzipToTempDir(Context context, String zipPath) {
        File dir = new File(context.getCacheDir(), "ota_unzip_" + System.currentTimeMillis());
        if (!dir.mkdirs()) {
            return null;
        }
        try (InputStream in = open(context, zipPath)) {
            if (in == null || !unzip(in, dir)) {
                deleteDirectory(dir);
                return null;
            }
            return dir.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            deleteDirectory(dir);
            return null;
        }
    }

    private static boolean unzip(InputStream in, File dir) throws IOException {
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(dir, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
        return true;
    }

    /**
     * The directory of an unpacked package that holds Manifests.txt: dir itself, or the one
     * directory a zip wrapped it in. Returns dir when neither has it.
     */
    public static String resolveOtaPackageRoot(String dir) {
        File root = new File(dir);
        if (new File(root, MANIFESTS).isFile()) {
            return dir;
        }
        File[] children = root.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory() && new File(child, MANIFESTS).isFile()) {
                    return child.getAbsolutePath();
                }
            }
        }
        return dir;
    }

    /**
     * A file of the package as the manifest lists it by its zipped name (zipPath, relative to the
     * package root, "/" separated): the zip is read and its first file entry returned. Null when
     * the file is missing or is no zip.
     */
    public static byte[] readZippedFileFromPackage(Context context, String packageRoot, String zipPath) {
        if (packageRoot == null || zipPath == null || zipPath.isEmpty()) {
            return null;
        }
        try {
            byte[] zipped;
            if (isContentUri(packageRoot)) {
                String uri = packageRoot;
                for (String part : zipPath.split("/")) {
                    if (part.isEmpty()) {
                        continue;
                    }
                    uri = buildChildPath(context, uri, part);
                    if (uri == null) {
                        return null;
                    }
                }
                try (InputStream in = open(context, uri)) {
                    zipped = in == null ? null : ByteUtil.readAll(in);
                }
            } else {
                File file = new File(packageRoot, zipPath);
                if (!file.isFile()) {
                    return null;
                }
                zipped = ByteUtil.readFile(file);
            }
            if (zipped == null) {
                return null;
            }
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(zipped))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    if (!entry.isDirectory()) {
                        return ByteUtil.readAll(zip);
                    }
                }
            }
            return null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- local directories

    public static boolean deleteDirectory(File dir) {
        return ByteUtil.deleteDirectory(dir);
    }

    public static int countRegularFiles(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return 0;
        }
        int count = 0;
        for (File child : children) {
            count += child.isDirectory() ? countRegularFiles(child) : (child.isFile() ? 1 : 0);
        }
        return count;
    }

    public static long calculateDirectorySize(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return 0;
        }
        long size = 0;
        for (File child : children) {
            size += child.isDirectory() ? calculateDirectorySize(child) : child.length();
        }
        return size;
    }
}
