/*
 * Unpacks a .tar.gz file into a destination directory, creating it and any parent folders entries
 * need. It returns true only when every entry was written. Each entry's canonical path must lie
 * inside the destination's canonical path; otherwise extraction stops with an IOException, which
 * is logged and returned as false. Files written before a failure stay on disk.
 */
package com.cytatix.operator.utils;

import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;

import app.logger.AppLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

public class TarGzUtil {
    public static boolean extractTarGz(File originFile, String destDir) {
        java.io.InputStream in = null;
        TarArchiveInputStream tarInputStream = null;

        GzipCompressorInputStream gzipCompressorInputStream = null;
        try {
            java.io.File file = new File(destDir);
            // 如果目标目录不存在，则创建
            if (!file.exists() || !file.isDirectory()) {
                file.mkdirs();
            }
            // Canonical form resolves .. segments and symbolic links, so the containment check
            // compares real locations.
            String destRootPath = file.getCanonicalPath();
            byte[] buf = new byte[1024];
            int num;
            in = new FileInputStream(originFile);
            gzipCompressorInputStream = new GzipCompressorInputStream(in);
            // Streams are stacked as file, gzip, tar; reading the tar stream returns only the
            // current entry's bytes until it reaches that entry's end.
            tarInputStream = new TarArchiveInputStream(gzipCompressorInputStream);
            TarArchiveEntry entry = null;
            while ((entry = tarInputStream.getNextTarEntry()) != null) {
                // Entry names can contain subfolders or .. segments, so the joined path is checked
                // before anything is created or written.
                java.io.File entryFile = new java.io.File(destDir + java.io.File.separator + entry.getName());
                if (!isInsideDir(destRootPath, entryFile)) {
                    throw new IOException("Entry is outside of the target dir: " + entry.getName());
                }
                // 获取的是文件夹
                if (entry.isDirectory()) {
                    // 创建文件夹
                    entryFile.mkdirs();
                } else {
                    java.io.File dir = entryFile.getParentFile();
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // An existing file at this path is overwritten.
                    java.io.FileOutputStream out = new java.io.FileOutputStream(entryFile);
                    try {
                        while ((num = tarInputStream.read(buf)) != -1) {
                            out.write(buf, 0, num);
                        }
                        out.flush();
                    } finally {
                        out.close();
                    }
                }

            }
            return true;
        } catch (IOException e) {
            AppLog.logException(e);
        } finally {
            // Runs on success and failure alike; an error while closing is printed and does not
            // change the returned result.
            try {
                if (in != null) {
                    in.close();
                }
                if (tarInputStream != null) {
                    tarInputStream.close();
                }
                if (gzipCompressorInputStream != null) {
                    gzipCompressorInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Adds a trailing separator before the prefix test, so a sibling such as /data/out2 does not
     * count as inside /data/out; the root itself counts as inside.
     */
    private static boolean isInsideDir(String rootPath, File target) throws IOException {
        String targetPath = target.getCanonicalPath();
        String prefix = rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator;
        return targetPath.equals(rootPath) || targetPath.startsWith(prefix);
    }

    /**
     * gzip 文件头签名
     */
    private static final byte[] GZIP_HEADER_PREFIX = {
            (byte) 0x1f, (byte) 0x8b, (byte) 0x3, (byte) 0x4
    };

    private static final byte[] GZIP_HEADER_SUFFIX = {
            (byte) 0x1f, (byte) 0x8b, (byte) 0x5, (byte) 0x6
    };
}
