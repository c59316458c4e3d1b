/*
 * Copies local files into the shared Downloads collection through MediaStore on Android 10 and
 * later, and opens them in an external viewer. saveAndOpen sanitizes the name and reuses an
 * existing Downloads entry with that name; otherwise saveToDownloads gets a pending row from
 * createUniqueDownloadUri, copies the bytes, clears IS_PENDING and asks for a media scan.
 * findExistingDownloadUri also deletes rows whose file is gone from disk, so such names count as
 * free. getMimeType, getShareUri and sanitizeFileName are public helpers as well.
 */
package com.cytatix.operator.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteConstraintException
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import app.logger.AppLog
import java.io.File
import java.io.FileInputStream

object DownloadFileUtil {

    /**
     * Android 10+ 保存到系统下载目录
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun saveToDownloads(context: Context, sourceFilePath: String, targetFileName: String): Uri? {
        // A missing or unreadable source ends with a toast and null before any MediaStore row is
        // created.
        val sourceFile = File(sourceFilePath)
        if (!sourceFile.exists() || !sourceFile.canRead()) {
            AppLog.logError("DownloadFileUtil", "源文件不存在或不可读：$sourceFilePath")
            ToastUtil.showShortToastText("源文件不存在或不可读")
            return null
        }

        // Set once the row is inserted and nulled once IS_PENDING is cleared, so the catch block
        // deletes only a half-written entry and never a released one.
        var pendingUri: Uri? = null
        return try {
            // 生成唯一文件名
            val originalName = sanitizeFileName(targetFileName)
            // A null here, after the name attempts run out, returns null without a toast.
            val uniqueFileUri = createUniqueDownloadUri(context, originalName) ?: return null
            pendingUri = uniqueFileUri

            // 写入文件内容
            context.contentResolver.apply {
                FileInputStream(sourceFile).use { inputStream ->
                    openOutputStream(uniqueFileUri)?.use { outputStream ->
                        inputStream.copyTo(outputStream, DEFAULT_BUFFER_SIZE)
                    }
                }
                // 释放占位标记
                val releaseValues = ContentValues().apply {
                    // A row with IS_PENDING set stays hidden from other apps; clearing it
                    // publishes the finished file.
                    put(MediaStore.Downloads.IS_PENDING, 0)
                }
                update(uniqueFileUri, releaseValues, null, null)
                pendingUri = null
            }

            // 媒体扫描
            MediaScannerConnection.scanFile(
                context,
                arrayOf(AppFileUtil.getRealPathFromUri(context, uniqueFileUri)),
                null,
                null
            )

            // 返回最终Uri
            uniqueFileUri

        } catch (e: Exception) {
            AppLog.logException(e)
            // A failing delete is swallowed by runCatching, so the original error still ends in
            // the toast and a null result.
            pendingUri?.let { uri ->
                runCatching { context.contentResolver.delete(uri, null, null) }
            }
            ToastUtil.showShortToastText("文件打开失败：建议分享文件")
            null
        }
    }

    /**
     * 保存文件到系统下载目录并打开文件
     * @param context 上下文
     * @param sourceFilePath 源文件地址
     * @param targetFileName 目标文件名
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun saveAndOpen(context: Context, sourceFilePath: String, targetFileName: String) {
        // Sanitizing first makes the lookup use the same name saveToDownloads would store, e.g.
        // "Report 1.PDF" becomes "report_1.pdf".
        val originalName = sanitizeFileName(targetFileName)
        val existingUri = findExistingDownloadUri(context, originalName)

        // 先判断是否已存在同名文件，存在则直接使用，不存在则保存
        val fileUri = existingUri ?: saveToDownloads(context, sourceFilePath, originalName)

        if (fileUri != null) {
            // 获取对应的 MIME 类型
            val mimeType = getMimeType(targetFileName)
            openFile(context, fileUri, mimeType)
        }
    }

    /**
     * 使用外部应用打开文件
     */
    private fun openFile(context: Context, fileUri: Uri, mimeType: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(fileUri, mimeType)
            // Needed because the Context passed in may not be an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // Context 启动需要新任务标志
            // Lets the chosen viewer read the content Uri without holding storage permission
            // itself.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // 读取权限
        }

        // 检查是否有应用可以处理该文件类型
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            // 尝试使用选择器让用户选择应用
            val chooserIntent = Intent.createChooser(intent, "选择应用打开文件")
            if (chooserIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(chooserIntent)
            } else {
                ToastUtil.showShortToastText("没有应用可打开此文件")
            }
        }
    }

    /**
     * 生成唯一文件名（自动处理重复）
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun createUniqueDownloadUri(context: Context, originalName: String): Uri? {
        // Makes at most three attempts; an existing live file or a constraint error renames with
        // the next index applied to the current name, so names stack, e.g. "a.pdf", then "a
        // (1).pdf", then "a (1) (2).pdf".
        var fileName = originalName
        val resolver = context.contentResolver
        val downloadsUri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

        repeat(3) { index ->
            // 检查是否已存在同名文件
            val existingUri = findExistingDownloadUri(context, fileName, resolver, downloadsUri)
            if (existingUri != null) {
                fileName = buildUniqueFileName(fileName, index + 1)
                // Acts like continue: skips the insert and moves to the next attempt with the new
                // name.
                return@repeat
            }

            // 创建新记录
            val values = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                put(MediaStore.Downloads.MIME_TYPE, getMimeType(fileName))
                put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                // Inserted as pending so the row stays hidden until saveToDownloads has written
                // the bytes and released it.
                put(MediaStore.Downloads.IS_PENDING, 1)
            }

            try {
                // A null from insert is returned at once and is not retried.
                return resolver.insert(downloadsUri, values)
            } catch (e: SQLiteConstraintException) {
                AppLog.logInfoArgs("DownloadFileUtil", "文件名冲突，重试第 ${index + 1} 次: $fileName", e)
                fileName = buildUniqueFileName(fileName, index + 1)
            }
        }
        // Reached only after all three attempts either found a live file or hit a constraint
        // error.
        AppLog.logError("DownloadFileUtil", "达到最大重试次数，无法生成唯一文件名: $originalName")
        return null
    }


    /**
     * 在下载目录查找同名文件
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun findExistingDownloadUri(
        context: Context,
        fileName: String,
        resolver: ContentResolver = context.contentResolver,
        downloadsUri: Uri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    ): Uri? {
        // Matches the exact display name under the Downloads relative path with a trailing slash,
        // the form MediaStore stores; only the first matching row is examined.
        resolver.query(
            downloadsUri,
            null,
            "${MediaStore.Downloads.DISPLAY_NAME} = ? AND \n" + "${MediaStore.Downloads.RELATIVE_PATH} = ?",
            arrayOf(fileName, "${Environment.DIRECTORY_DOWNLOADS}/"),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {

                // 获取文件路径
                val filePathColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                val filePath = cursor.getString(filePathColumn)

                // 获取文件ID
                val id =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Downloads._ID))
                // If the row's file path is absent on disk, the stale row is deleted and null
                // returned so the caller treats the name as free; a failed delete is logged and
                // still returns null.
                if (!File(filePath).exists()) {
                    try {
                        val fileUri: Uri = ContentUris.withAppendedId(downloadsUri, id)
                        resolver.delete(fileUri, null, null)
                        AppLog.logInfo("DownloadFileUtil", "已清理 MediaStore 幽灵记录: $filePath")
                    } catch (e: Exception) {
                        AppLog.logException(e)
                    }
                    return null
                }

                // 存在同名文件，直接读取
                AppLog.logInfo("DownloadFileUtil", "已存在同名文件，直接读取：$fileName")
                return ContentUris.withAppendedId(downloadsUri, id)
            }
        }
        return null
    }

    /**
     * 生成带序号的新文件名
     */
    private fun buildUniqueFileName(original: String, version: Int): String {
        // Splits at the last dot, e.g. "report.tar.gz" with 2 gives "report.tar (2).gz" and
        // "notes" gives "notes (2)".
        val extension = original.substringAfterLast('.', "")
        val baseName = original.substringBeforeLast('.', original)

        return if (extension.isEmpty()) "$baseName ($version)"
        else "$baseName ($version).${extension}"
    }

    /**
     * 获取文件MIME类型
     */
    fun getMimeType(fileName: String): String {
        // A name without a dot yields an empty extension, and any unknown extension falls back to
        // application/octet-stream.
        val extension = fileName.substringAfterLast('.', "").lowercase()
        return MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(extension) ?: "application/octet-stream"
    }

    /**
     * 使用FileProvider生成可分享的Content Uri（兼容性处理）
     */
    fun getShareUri(context: Context, file: File): Uri {
        // From Android N, FileProvider builds a content Uri, and the authority must match a
        // provider declared with that name; older versions get a plain file Uri.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context,
                "com.cytatix.operator.downloadFileProvider",
                file
            )
        } else {
            Uri.fromFile(file)
        }
    }

    // 文件名安全处理
    fun sanitizeFileName(name: String): String {
        // Replaces every character other than ASCII letters, digits, CJK ideographs in U+4E00 to
        // U+9FA5, underscore, hyphen and dot with an underscore, then lowercases, e.g. "Q3
        // 报表(v2).xlsx" becomes "q3_报表_v2_.xlsx".
        return name.replace(Regex("[^a-zA-Z0-9\\u4e00-\\u9fa5_\\-.]"), "_").lowercase()
    }
}
