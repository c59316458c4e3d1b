/*
 * Works out which files of an OTA upgrade package must be sent to a device. loadPackageFileList
 * reads Manifests.txt and then Firmwares.txt, from either a folder path or a content URI, into
 * OTAFileInfo lists. compareFileLists matches that list against the device's list by path and SHA1
 * and fills a CompareResult with the files to update or add and their summed zipped and unzipped
 * sizes. hasEnoughSpace then checks those sums against free space. Bluetooth firmware files skip
 * the SHA1 check and are judged by the version string in their file name. All methods are static,
 * and the result object is the only thing passed between these steps.
 */
package com.lorrevan.uhfapi.ota;

import android.content.Context;
import android.util.Log;

import com.lorrevan.uhfapi.utils.ContentUriUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OTACompareUtil {

    private static final String TAG = "OTACompareUtil";

    /**
     * 比较设备文件列表和升级包文件列表
     * 返回需要更新或新增的文件列表
     */
    public static CompareResult compareFileLists(List<OTAFileInfo> deviceFiles, List<OTAFileInfo> packageFiles) {
        // With a null version, every Bluetooth firmware file in the package is queued for update,
        // because the version check below needs both versions to be known.
        return compareFileLists(deviceFiles, packageFiles, null);
    }
    
    /**
     * 比较设备文件列表和升级包文件列表（支持蓝牙版本检测）
     * 返回需要更新或新增的文件列表
     */
    public static CompareResult compareFileLists(List<OTAFileInfo> deviceFiles, List<OTAFileInfo> packageFiles, String currentBluetoothVersion) {
        // A fresh result starts with both lists empty and both sizes at zero, so the early return
        // below gives needsUpdate() false.
        CompareResult result = new CompareResult();

        if (packageFiles == null || packageFiles.isEmpty()) {
            Log.w(TAG, "升级包文件列表为空");
            return result;
        }

        // 打印设备文件列表用于调试
        Log.d(TAG, "==================== 设备文件列表 ====================");
        // Logging only: a null or empty device list still goes through the comparison, where every
        // non-Bluetooth package file then lands in needAdd.
        if (deviceFiles == null || deviceFiles.isEmpty()) {
            Log.d(TAG, "设备文件列表为空");
        } else {
            for (int i = 0; i < deviceFiles.size(); i++) {
                OTAFileInfo fileInfo = deviceFiles.get(i);
                Log.d(TAG, String.format("[%d] path=%s, size=%d, SHA1=%s",
                    i + 1,
                    fileInfo.getPath(),
                    fileInfo.getSrcSize(),
                    fileInfo.getSrcSHA1()));
            }
        }
        Log.d(TAG, "====================================================");

        // 将设备文件放入Map，方便查找
        Map<String, OTAFileInfo> deviceFileMap = new HashMap<>();
        // A null device list is treated as empty rather than failing.
        if (deviceFiles != null) {
            for (OTAFileInfo file : deviceFiles) {
                // If two device entries share a path, the later one replaces the earlier and is
                // the one compared.
                deviceFileMap.put(file.getPath(), file);
            }
        }

        Log.d(TAG, "开始比较文件列表");
        Log.d(TAG, "设备文件数: " + deviceFileMap.size() + ", 升级包文件数: " + packageFiles.size());

        // 遍历升级包文件，判断哪些需要更新或新增
        for (OTAFileInfo packageFile : packageFiles) {
            String path = packageFile.getPath();
            
            // 检查是否是蓝牙固件文件
            if (path != null && path.contains("/firmware/BT_")) {
                // Takes the text after the last slash, e.g. "/firmware/BT_A_01.06.00_B.bin"
                // becomes "BT_A_01.06.00_B.bin"; a path without a slash is kept whole, since
                // lastIndexOf gives -1 and substring starts at 0.
                String packageFileName = path.substring(path.lastIndexOf('/') + 1);
                String packageBluetoothVersion = extractBluetoothVersionFromFileName(packageFileName);
                Log.d(TAG, "检测到蓝牙固件: " + packageFileName);
                Log.d(TAG, "  升级包蓝牙版本: " + packageBluetoothVersion);
                Log.d(TAG, "  设备蓝牙版本: " + currentBluetoothVersion);
                
                // If either version is unknown, control drops to the else branch, which treats the
                // file as needing an update.
                if (packageBluetoothVersion != null && currentBluetoothVersion != null) {
                    // Versions are compared as exact strings, so "01.06.00" and "01.06.01" differ
                    // and trigger an update, while equal strings skip the file.
                    if (packageBluetoothVersion.equals(currentBluetoothVersion)) {
                        Log.d(TAG, "  蓝牙版本相同，跳过升级");
                        // Each Bluetooth file overwrites this flag, so with more than one such
                        // file it ends up reflecting the last one examined.
                        result.needUpdateBluetooth = false;
                        // continue skips the path and SHA1 comparison below, which applies only to
                        // non-Bluetooth files.
                        continue;
                    } else {
                        Log.d(TAG, "  蓝牙版本不同，需要升级");
                        // Bluetooth firmware always goes to needUpdate, never needAdd, even when
                        // the device does not list it.
                        result.needUpdate.add(packageFile);
                        result.totalUpdateSize += packageFile.getZipSize();
                        result.totalUnzipSize += packageFile.getSrcSize();
                        result.needUpdateBluetooth = true;
                        continue;
                    }
                } else {
                    // Reached when the file name has no "_NN.NN.NN_" version or no device version
                    // was passed in.
                    Log.w(TAG, "  无法确定蓝牙版本，默认需要升级");
                    result.needUpdate.add(packageFile);
                    result.totalUpdateSize += packageFile.getZipSize();
                    result.totalUnzipSize += packageFile.getSrcSize();
                    result.needUpdateBluetooth = true;
                    continue;
                }
            }
            
            // 其他文件的正常比较逻辑
            if (!deviceFileMap.containsKey(path)) {
                // 设备中不存在，需要新增
                result.needAdd.add(packageFile);
                // Both sizes are added so the space check can cover the download and its unpacked
                // copy together.
                result.totalUpdateSize += packageFile.getZipSize();
                result.totalUnzipSize += packageFile.getSrcSize();
                Log.d(TAG, "文件需要新增: " + path);
            } else {
                // 设备中存在，检查SHA1是否一致
                OTAFileInfo deviceFile = deviceFileMap.get(path);
                // SHA1 strings are compared ignoring case, so the same hex digest written in upper
                // or lower case counts as a match.
                if (!packageFile.getSrcSHA1().equalsIgnoreCase(deviceFile.getSrcSHA1())) {
                    // SHA1不一致，需要更新
                    result.needUpdate.add(packageFile);
                    result.totalUpdateSize += packageFile.getZipSize();
                    result.totalUnzipSize += packageFile.getSrcSize();
                    Log.d(TAG, "文件需要更新: " + path);
                    Log.d(TAG, "  设备SHA1: " + deviceFile.getSrcSHA1());
                    Log.d(TAG, "  升级包SHA1: " + packageFile.getSrcSHA1());
                } else {
                    // A path present on the device with a matching SHA1 adds nothing to the result
                    // or its sizes.
                    Log.d(TAG, "文件无需更新: " + path);
                }
            }
        }

        // The summary sizes are shown in whole KB, cut down by integer division.
        Log.d(TAG, "文件列表比较完成: " + result.toString());
        return result;
    }

    /**
     * 从文件名中提取蓝牙版本号
     * 例如：BT_xxx_01.06.00_xxx.bin -> 01.06.00
     */
    private static String extractBluetoothVersionFromFileName(String fileName) {
        // The pattern needs exactly two digits in each of three dot-separated groups, with an
        // underscore on each side: "BT_A_01.06.00_B.bin" gives "01.06.00", but "BT_A_1.6.0_B.bin"
        // or "BT_01.06.00.bin" gives null.
        try {
            // 查找版本号模式：_数字.数字.数字_
            Pattern pattern = Pattern.compile("_([0-9]{2}\\.[0-9]{2}\\.[0-9]{2})_");
            Matcher matcher = pattern.matcher(fileName);
            // find() returns the first match, so with two version-like groups in one name only the
            // leftmost is used.
            if (matcher.find()) {
                return matcher.group(1);
            }
        } catch (Exception e) {
            Log.e(TAG, "提取蓝牙版本号失败: " + fileName, e);
        }
        // A null result makes compareFileLists queue the Bluetooth file for update.
        return null;
    }

    /**
     * 检查设备存储空间是否足够
     */
    public static boolean hasEnoughSpace(CompareResult result, long availableSpace) {
        // The long cast makes the addition run in long, so two large int sizes cannot wrap; e.g.
        // 3000 KB zipped plus 5000 KB unpacked needs 8000 KB free.
        long requiredSpace = (long) result.getTotalUpdateSize() + result.getTotalUnzipSize();
        // Free space exactly equal to the requirement counts as enough.
        boolean hasSpace = availableSpace >= requiredSpace;

        // Both figures are shown in whole KB, rounded down.
        Log.d(TAG, "空间检查: 需要 " + requiredSpace / 1024 + "KB, 可用 " + availableSpace / 1024 + "KB, "
                + (hasSpace ? "足够" : "不足"));

        return hasSpace;
    }

    /**
     * 从升级包中读取文件列表
     * 读取Manifests.txt和Firmwares.txt两个文件
     * 支持普通文件路径和Content URI
     */
    public static List<OTAFileInfo> loadPackageFileList(Context context, String packagePath) {
        List<OTAFileInfo> fileList = new ArrayList<>();

        String manifestsPath;
        String firmwaresPath;
        
        // 判断是Content URI还是普通文件路径
        if (ContentUriUtil.isContentUri(packagePath)) {
            // Content URI模式
            manifestsPath = ContentUriUtil.buildChildPath(context, packagePath, "Manifests.txt");
            // Child paths for a content URI are built by ContentUriUtil; a plain path just appends
            // the file name after the separator.
            firmwaresPath = ContentUriUtil.buildChildPath(context, packagePath, "Firmwares.txt");
        } else {
            // 普通文件路径模式
            manifestsPath = packagePath + File.separator + "Manifests.txt";
            // Both list files must sit directly inside the package folder.
            firmwaresPath = packagePath + File.separator + "Firmwares.txt";
        }

        // 读取Manifests文件列表
        List<OTAFileInfo> manifestFiles = readManifestsFromFile(context, manifestsPath);
        // Manifest entries come first and firmware entries follow, and compareFileLists handles
        // them in that order.
        fileList.addAll(manifestFiles);
        Log.d(TAG, "读取Manifests: " + manifestFiles.size() + " 个文件");

        // 读取Firmwares文件列表
        List<OTAFileInfo> firmwareFiles = readFirmwaresFromFile(context, firmwaresPath);
        // A missing or unreadable list file adds no entries and raises no error, so the package
        // list can come back partly or fully empty.
        fileList.addAll(firmwareFiles);
        Log.d(TAG, "读取Firmwares: " + firmwareFiles.size() + " 个文件");

        Log.d(TAG, "升级包总文件数: " + fileList.size());
        // An empty list here makes compareFileLists return an empty result at once.
        return fileList;
    }

    /**
     * 打印比较结果（用于调试）
     */
    public static void printCompareResult(CompareResult result) {
        // Logging only; it does not change the result.
        Log.d(TAG, "==================== 比较结果 ====================");

        Log.d(TAG, "需要更新的文件 (" + result.needUpdate.size() + "):");
        for (OTAFileInfo file : result.needUpdate) {
            // Sizes are shown in KB by integer division, so a file under 1024 bytes shows as 0KB.
            Log.d(TAG, "  [更新] " + file.getPath() + " (" + file.getZipSize()/1024 + "KB)");
        }

        Log.d(TAG, "需要新增的文件 (" + result.needAdd.size() + "):");
        for (OTAFileInfo file : result.needAdd) {
            Log.d(TAG, "  [新增] " + file.getPath() + " (" + file.getZipSize()/1024 + "KB)");
        }

        Log.d(TAG, "总计: " + result.getTotalFileCount() + " 个文件");
        Log.d(TAG, "压缩包总大小: " + (result.getTotalUpdateSize() / 1024) + "KB");
        Log.d(TAG, "解压后总大小: " + (result.getTotalUnzipSize() / 1024) + "KB");
        Log.d(TAG, "================================================");
    }


    /**
     * 文件比较结果类
     */
    public static class CompareResult {
        /**
         * Holds files whose SHA1 differs from the device copy, plus every Bluetooth firmware file
         * picked for upgrade.
         */
        private List<OTAFileInfo> needUpdate = new ArrayList<>(); // 需要更新的文件
        /**
         * Holds non-Bluetooth files whose path is absent from the device list.
         */
        private List<OTAFileInfo> needAdd = new ArrayList<>();     // 需要新增的文件
        /**
         * Sum of zipped sizes over both lists, kept as an int.
         */
        private int totalUpdateSize = 0;                           // 压缩包总大小
        /**
         * Sum of unpacked sizes over both lists; hasEnoughSpace adds this to the zipped total.
         */
        private int totalUnzipSize = 0;                            // 解压后总大小，用于保障解压有空间
        /**
         * Stays false when the package has no Bluetooth firmware file.
         */
        private boolean needUpdateBluetooth = false;               // 是否需要升级蓝牙固件

        /**
         * 获取需要更新或新增的文件总数
         */
        public int getTotalFileCount() {
            // Counts both lists; a file cannot be in both, since compareFileLists puts each
            // package entry into at most one list.
            return needUpdate.size() + needAdd.size();
        }

        /**
         * 获取需要更新的文件列表
         */
        public List<OTAFileInfo> getNeedUpdate() {
            // Returns the live list, not a copy, so changes by the caller alter this result.
            return needUpdate;
        }

        /**
         * 获取需要新增的文件列表
         */
        public List<OTAFileInfo> getNeedAdd() {
            // Returns the live list, not a copy.
            return needAdd;
        }

        /**
         * 获取压缩包总大小（字节）
         */
        public int getTotalUpdateSize() {
            return totalUpdateSize;
        }
        
        /**
         * 获取解压后总大小
         */
        public int getTotalUnzipSize() {
            return totalUnzipSize;
        }

        /**
         * 是否需要升级蓝牙固件
         */
        public boolean isNeedUpdateBluetooth() {
            return needUpdateBluetooth;
        }

        /**
         * 是否需要执行更新
         */
        public boolean needsUpdate() {
            // True when either list has an entry; the Bluetooth flag matters only through the file
            // it added to needUpdate.
            return getTotalFileCount() > 0;
        }

        @Override
        public String toString() {
            // Sizes appear in whole KB, rounded down by integer division.
            return "CompareResult{" +
                    "需要更新=" + needUpdate.size() +
                    ", 需要新增=" + needAdd.size() +
                    ", 是否需要升级蓝牙=" + needUpdateBluetooth +
                    ", 总文件数=" + getTotalFileCount() +
                    ", 压缩包总大小=" + (totalUpdateSize / 1024) + "KB" +
                    ", 解压后总大小=" + (totalUnzipSize / 1024) + "KB" +
                    '}';
        }
    }

    /**
     * 从Manifests.txt读取文件列表
     */
    public static List<OTAFileInfo> readManifestsFromFile(Context context, String manifestsPath) {
        // Serves both list files, since readFirmwaresFromFile passes its path straight to this
        // method.
        List<OTAFileInfo> files = new ArrayList<>();
        
        // 判断是Content URI还是普通文件路径
        if (ContentUriUtil.isContentUri(manifestsPath)) {
            // Content URI模式
            List<String> lines = ContentUriUtil.readLinesFromContentUri(context, manifestsPath);
            // Content URI lines are parsed like file lines, with blank lines skipped, but failures
            // are logged without a line number.
            for (String line : lines) {
                line = line.trim();
                if (!line.isEmpty()) {
                    // A line that fails to parse is logged and skipped; reading goes on with the
                    // next line.
                    OTAFileInfo info = OTAFileInfo.parseFromLine(line);
                    if (info != null) {
                        files.add(info);
                    } else {
                        Log.w(TAG, "解析行失败: " + line);
                    }
                }
            }
            Log.d(TAG, "从Content URI读取到 " + files.size() + " 个文件");
        } else {
            // 普通文件路径模式
            File manifestsFile = new File(manifestsPath);
            Log.d(TAG, "尝试读取文件: " + manifestsPath);
            Log.d(TAG, "文件绝对路径: " + manifestsFile.getAbsolutePath());
            Log.d(TAG, "文件是否存在: " + manifestsFile.exists());
            
            // A missing file gives an empty list rather than an error; the parent folder listing
            // below is only for the log.
            if (!manifestsFile.exists()) {
                Log.e(TAG, "文件不存在: " + manifestsPath);
                Log.e(TAG, "父目录: " + manifestsFile.getParent());
                
                // 尝试列出父目录内容
                File parentDir = manifestsFile.getParentFile();
                if (parentDir != null && parentDir.exists()) {
                    Log.d(TAG, "父目录存在，列出文件:");
                    String[] files_list = parentDir.list();
                    if (files_list != null) {
                        for (String f : files_list) {
                            Log.d(TAG, "  - " + f);
                        }
                    }
                }
                
                // Returns the still empty list.
                return files;
            }
            
            // Declared outside the try so the finally block can close it.
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(manifestsFile));
                String line;
                int lineNumber = 0;
                // lineNumber counts every line read, blank ones included, so logged numbers match
                // the line positions in the file.
                while ((line = reader.readLine()) != null) {
                    lineNumber++;
                    line = line.trim();
                    // Lines are trimmed first, so lines holding only spaces are skipped too.
                    if (line.isEmpty()) {
                        continue;
                    }
                    
                    OTAFileInfo info = OTAFileInfo.parseFromLine(line);
                    if (info != null) {
                        files.add(info);
                        Log.d(TAG, "成功解析第" + lineNumber + "行: " + info.getPath());
                    } else {
                        Log.w(TAG, "解析第" + lineNumber + "行失败: " + line);
                    }
                }
                Log.d(TAG, "从文件 " + manifestsFile.getName() + " 读取到 " + files.size() + " 个文件");
            } catch (IOException e) {
                // Entries parsed before the read error stay in the list, so a partial list is
                // returned.
                Log.e(TAG, "读取Manifests文件失败", e);
            } finally {
                // Closed in finally so the file is released on success and on a read error alike;
                // a failure to close is ignored.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }
        }
        
        // Returns the entries parsed successfully, which may be none.
        return files;
    }

    /**
     * 从Firmwares.txt读取文件列表
     */
    public static List<OTAFileInfo> readFirmwaresFromFile(Context context, String firmwaresPath) {
        // 格式和Manifests一样，直接复用
        return readManifestsFromFile(context, firmwaresPath);
    }

}
