package com.lorrevan.uhfapi.utils;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Byte and file helpers of the UHF reader driver (UHFJNI): hex parsing, the frame CRC, and the
 * files of a firmware update.
 */
public final class ByteUtil {
    private ByteUtil() {
    }

    /**
     * "0A1b 2C" gives {0x0A, 0x1B, 0x2C}: spaces are ignored and an odd count gets a leading 0.
     * Characters that are not hex digits make it throw IllegalArgumentException.
     */
    public static byte[] hexStringToBytes(String hex) {
        String s = hex == null ? "" : hex.replace(" ", "");
        if (s.length() % 2 != 0) {
            s = "0" + s;
        }
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16);
            int lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not a hex string: " + hex);
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    /**
     * CRC-16 of length bytes from offset: polynomial 0x1021, initial value 0, MSB first, no final
     * XOR (the reader's protocol uses the same CRC as its Ymodem transfer).
     */
    public static int calculateCRC16(byte[] data, int offset, int length) {
        int crc = 0;
        for (int i = offset; i < offset + length; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }

    /**
     * The whole firmware file at path (a file path or a content:// URI); null when it cannot be
     * read or is empty.
     */
    public static byte[] readFirmwareFile(Context context, String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        try (InputStream in = path.startsWith("content://")
                ? context.getContentResolver().openInputStream(Uri.parse(path))
                : new FileInputStream(path)) {
            if (in == null) {
                return null;
            }
            byte[] data = readAll(in);
            return data.length == 0 ? null : data;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    public static byte[] readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Lower-case hex SHA-1 of the file's content. */
    public static String getSHA1(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    /**
     * Zips every file under sourceDir into zipPath, named by their paths relative to sourceDir
     * ("/" separated).
     */
    public static void zipDirectory(String sourceDir, String zipPath) throws IOException {
        File root = new File(sourceDir);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipPath))) {
            addToZip(zip, root, "");
        }
    }

    private static void addToZip(ZipOutputStream zip, File dir, String prefix) throws IOException {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = prefix + child.getName();
            if (child.isDirectory()) {
                addToZip(zip, child, name + "/");
            } else {
                zip.putNextEntry(new ZipEntry(name));
                try (InputStream in = new FileInputStream(child)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        zip.write(buffer, 0, n);
                    }
                }
                zip.closeEntry();
            }
        }
    }

    /** Deletes the directory and everything under it; true when nothing is left. */
    public static boolean deleteDirectory(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        return dir.delete();
    }
}
