/*
 * Holds one manifest entry for a firmware file: its path, source size and SHA-1, and optionally
 * the zip name, size and SHA-1 used for transfer. parseFromLine splits a pipe-separated line into
 * 3 or 6 trimmed fields and returns null for blank, wrongly sized or non-numeric input.
 * toManifestLine writes an entry back, choosing the 3-field form when both zip name and zip hash
 * are null.
 */
package com.lorrevan.uhfapi.ota;

/**
 * OTA固件文件信息类
 * 对应固件包中manifest的单行格式:
 * relativePath|srcSize|srcSha1|zipFileName|zipSize|zipSha1
 */
public class OTAFileInfo {
    // 相对于固件目录的文件路径
    private String path;
    // 源文件大小(字节)
    private int srcSize;
    // 源文件的SHA-1 校验值
    private String srcSHA1;
    // 升级包中用于传输的zip名
    private String zipFileName;
    // zip大小(字节)
    private int zipSize;
    // zip文件SHA-1
    private String zipSHA1;

    /**
     * Leaves every string field null and both sizes zero; parseFromLine starts from this and
     * assigns the fields directly.
     */
    public OTAFileInfo() {
    }

    public OTAFileInfo(String path, int srcSize, String srcSHA1,
                       String zipFileName, int zipSize, String zipSHA1) {
        this.path = path;
        this.srcSize = srcSize;
        this.srcSHA1 = srcSHA1;
        this.zipFileName = zipFileName;
        this.zipSize = zipSize;
        this.zipSHA1 = zipSHA1;
    }

    // ==================== Getter/Setter ====================

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getSrcSize() {
        return srcSize;
    }

    public void setSrcSize(int srcSize) {
        this.srcSize = srcSize;
    }

    public String getSrcSHA1() {
        return srcSHA1;
    }

    public void setSrcSHA1(String srcSHA1) {
        this.srcSHA1 = srcSHA1;
    }

    public String getZipFileName() {
        return zipFileName;
    }

    public void setZipFileName(String zipFileName) {
        this.zipFileName = zipFileName;
    }

    public int getZipSize() {
        return zipSize;
    }

    public void setZipSize(int zipSize) {
        this.zipSize = zipSize;
    }

    public String getZipSHA1() {
        return zipSHA1;
    }

    public void setZipSHA1(String zipSHA1) {
        this.zipSHA1 = zipSHA1;
    }

    /**
     * 从manifest行解析OTAFileInfo（支持3字段与6字段）
     * 格式3: path|srcSize|srcSha1
     * 格式6: path|srcSize|srcSha1|zipFileName|zipSize|zipSha1
     */
    public static OTAFileInfo parseFromLine(String line) {
        // Blank input gives null rather than an exception, so callers must check the result before
        // use.
        if (line == null || line.trim().isEmpty()) return null;
        // String.split drops trailing empty fields, so a line such as "p|10|abc|" yields three
        // tokens and is read as the 3-field form.
        String[] tokens = line.split("\\|");
        if (tokens.length == 3) {
            try {
                OTAFileInfo info = new OTAFileInfo();
                info.path = tokens[0].trim();
                // A size that is not an integer or is beyond int range throws
                // NumberFormatException, which turns the whole line into null; a leading minus
                // sign is accepted.
                info.srcSize = Integer.parseInt(tokens[1].trim());
                info.srcSHA1 = tokens[2].trim();
                return info;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        // Any other token count, such as 4 or 5, falls through to the final null.
        if (tokens.length == 6) {
            try {
                OTAFileInfo info = new OTAFileInfo();
                info.path = tokens[0].trim();
                info.srcSize = Integer.parseInt(tokens[1].trim());
                info.srcSHA1 = tokens[2].trim();
                info.zipFileName = tokens[3].trim();
                info.zipSize = Integer.parseInt(tokens[4].trim());
                info.zipSHA1 = tokens[5].trim();
                return info;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * 将OTAFileInfo转换为manifest行格式 (使用6字段扩展)
     */
    public String toManifestLine() {
        // An entry with no zip fields (e.g. from a 3-field line) is written in the 3-field form,
        // so it reads back with the zip fields unset.
        if (zipFileName == null && zipSHA1 == null) {
            // Example: path "a/b.bin", srcSize 10, srcSHA1 "ff" gives "a/b.bin|10|ff", which
            // parseFromLine reads back with zipSize 0.
            return String.format("%s|%d|%s", path, srcSize, srcSHA1);
        }
        // If either zip name or zip hash is set, all six fields are written, including zipSize
        // even when it is 0.
        return String.format("%s|%d|%s|%s|%d|%s", path, srcSize, srcSHA1, zipFileName, zipSize, zipSHA1);
    }

    @Override
    public String toString() {
        return "OTAFileInfo{" +
                "path='" + path + '\'' +
                ", srcSize=" + srcSize +
                ", srcSHA1='" + srcSHA1 + '\'' +
                ", zipFileName='" + zipFileName + '\'' +
                ", zipSize=" + zipSize +
                ", zipSHA1='" + zipSHA1 + '\'' +
                '}';
    }
}
