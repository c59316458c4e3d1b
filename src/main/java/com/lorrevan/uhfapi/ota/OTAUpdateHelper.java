/*
 * Provides static helpers around OTACompareUtil.CompareResult that gather the files to send and
 * read the total sizes. checkNeedUpdate returns null for every input, so exampleUsage always stops
 * at its null check.
 */
package com.lorrevan.uhfapi.ota;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * OTA固件升级辅助类（简化版）
 * 
 * 功能：
 * 1. 检查是否需要升级
 * 2. 获取需要升级的文件列表
 */
public class OTAUpdateHelper {
    private static final String TAG = "OTAUpdateHelper";
    
    /**
     * 检查是否需要升级
     * 
     * @param context Android上下文
     * @param firmwarePath 固件包路径
     * @return CompareResult 对比结果，当前始终返回null
     */
    public static OTACompareUtil.CompareResult checkNeedUpdate(Context context, String firmwarePath) {
        // Returns null whatever context and path are given; callers treat null as a failed check.
        return null;
    }
    
    /**
     * 获取所有需要升级的文件（更新+新增）
     * 
     * @param compareResult 对比结果
     * @return 需要升级的文件列表
     */
    public static List<OTAFileInfo> getAllUpdateFiles(OTACompareUtil.CompareResult compareResult) {
        // Entries to update come first, followed by entries to add, each group in the order the
        // result supplies; compareResult must not be null.
        List<OTAFileInfo> allFiles = new ArrayList<>();
        
        // 添加需要更新的文件
        allFiles.addAll(compareResult.getNeedUpdate());
        
        // 添加需要新增的文件
        allFiles.addAll(compareResult.getNeedAdd());
        
        return allFiles;
    }
    
    /**
     * 获取总下载大小
     * 
     * @param compareResult 对比结果
     * @return 总下载大小（字节）
     */
    public static int getTotalDownloadSize(OTACompareUtil.CompareResult compareResult) {
        // The size is an int byte count, taken directly from the comparison result.
        return compareResult.getTotalUpdateSize();
    }
    
    /**
     * 获取总解压大小
     * 
     * @param compareResult 对比结果
     * @return 总解压大小（字节）
     */
    public static int getTotalUnzipSize(OTACompareUtil.CompareResult compareResult) {
        // Like the download size, this is the int byte count taken directly from the result.
        return compareResult.getTotalUnzipSize();
    }
    
    
    /**
     * 示例代码：如何使用这个工具类
     */
    public static void exampleUsage(Context context) {
        // 1. 检查是否需要升级
        OTACompareUtil.CompareResult result = checkNeedUpdate(context, "/sdcard/Q3000-ota_full_update_20251204");
        
        if (result == null) {
            Log.e(TAG, "升级检查失败");
            return;
        }
        
        if (!result.needsUpdate()) {
            Log.d(TAG, "固件已是最新版本，无需升级");
            return;
        }
        
        // 2. 有文件需要升级
        Log.d(TAG, "需要升级 " + result.getTotalFileCount() + " 个文件");
        // Integer division truncates, so 1500 bytes is logged as 1KB.
        Log.d(TAG, "需要下载 " + (result.getTotalUpdateSize() / 1024) + "KB");
    }
}
