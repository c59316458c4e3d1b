/*
 * Saves a batch of images and videos to the device one item at a time, after a storage permission
 * request. Items queue in pendingList, and startNextDownload always works on the head: remote
 * images load through ImageLoadManager, non-URL image paths are decoded as Base64, and videos
 * stream over OkHttp into a file that is then registered with MediaStore. Every branch, including
 * failures and skipped items, ends in dequeueAndNext, which drops the head and starts the next
 * item until an empty queue triggers the summary toast. downloading, downloadedCount and
 * pendingTarget are shared singleton state that the nested callbacks also update.
 */
package com.cytatix.operator.utils

import permission.PermissionRequester
import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.cytatix.operator.R
import com.cytatix.operator.pojo.DownMediaBean
import com.cytatix.operator.utils.okhttp.OkHttpManager
import app.callback.TaskDispatcher
import app.logger.AppLog
import image.ImageLoadManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import selection.ActionCallback
import selection.ResultCallback
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object MediaDownloader {
    /**
     * Set when the queue starts processing and cleared in onAllDownloadsDone; while it is true,
     * downloadMedia refuses a new batch.
     */
    private var downloading: Boolean = false
    /**
     * The head stays in the list while its download runs and is removed only when that item
     * finishes.
     */
    private val pendingList: ArrayList<DownMediaBean> = ArrayList()
    /**
     * Counts items actually saved in the current batch; it picks the final toast and is then reset
     * to zero.
     */
    private var downloadedCount = 0
    /**
     * The latest Glide target from downloadImage, cleared again if that image fails to load.
     */
    private var pendingTarget: com.bumptech.glide.request.target.Target<Bitmap>? = null

    private fun onPermissionResult(
        dataList: List<DownMediaBean>,
        activity: FragmentActivity,
        granted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // A denial drops the whole batch, and nothing is queued.
        if (granted) {
            pendingList.addAll(dataList)
            ToastUtils.showShortToast(R.string.download_begin)
            startNextDownload(activity)
        } else {
            ToastUtils.showShortToast(R.string.external_storage_error)
        }
    }

    /**
     * 下载base64图片
     */
    private fun downloadBase64Image(
        activity: FragmentActivity,
        base64Image: String,
        callback: ActionCallback,
    ) {
        try {
            // Only the JPEG, JPG and PNG data-URI prefixes are stripped; any other prefix stays in
            // the string passed to the decoder.
            val imageData = base64Image.replace("data:image/jpeg;base64,", "")
                .replace("data:image/jpg;base64,", "")
                .replace("data:image/png;base64,", "")
            val bitmap = AppFileUtil.decodeBase64ToBitmap(imageData)
            if (bitmap != null) {
                Log.i("kpdev", "下载Base64图片成功")
                // Counted once decoding yields a bitmap; a null bitmap or an exception leaves the
                // count unchanged.
                downloadedCount += 1
                AppFileUtil.saveBitmapWithFlag(activity, bitmap, false, 0, 0L, false)
            } else {
                Log.e("kpdev", "转换Base64图片失败")
            }
        } catch (e: Exception) {
            Log.e("kpdev", "转换Base64图片出错:${e.localizedMessage}")
        }
        // Called in every case, outside the try, so a bad Base64 item still advances the queue.
        callback.call()
    }

    /**
     * 下载视频文件
     */
    private fun downloadVideo(
        videoPath: String,
        action: ActionCallback,
        activity: FragmentActivity
    ) {
        // The request runs asynchronously. VideoCallback invokes action once the response has been
        // handled or has failed, and that call moves the queue on.
        OkHttpManager.getInstance().enqueueDownload(
            videoPath,
            { downloaded, total, done ->
                onDownloadProgress(downloaded, total, done)
            },
            VideoCallback(action, activity)
        )
    }

    private fun onDownloadProgress(downloaded: Long, total: Long, done: Boolean) {
        //进度只计算，不展示
        val percent = (downloaded * 100) / total
    }

    private fun startNextDownload(activity: FragmentActivity) {
        // Completion may arrive on an OkHttp worker thread, so the summary toast and the state
        // reset are posted to the main thread.
        if (pendingList.isEmpty()) {
            TaskDispatcher.getInstance().runOnMain {
                onAllDownloadsDone()
            }
            return
        }

        downloading = true
        // The head is peeked, not removed; dequeueAndNext removes it once this item's callback
        // fires.
        val pendingDown: DownMediaBean = pendingList[0]
        if (pendingDown.isVideo()) {
            // A video needs a URL-type item whose path begins with "http", which also matches
            // https. Anything else is skipped without being counted.
            if (pendingDown.isUrl()
                && !TextUtils.isEmpty(pendingDown.path)
                && pendingDown.path.startsWith("http")
            ) {
                Log.i("kpdev", "开始下载视频：${pendingDown.path}")
                downloadVideoInBackground(activity, pendingDown.path) {
                    resumeAfterVideo(activity)
                }
            } else {
                dequeueAndNext(activity)
            }
        } else {
            if (pendingDown.isUrl()) {
                if (!TextUtils.isEmpty(pendingDown.path) && pendingDown.path.startsWith("http")) {
                    downloadImage(activity, pendingDown.path, ResultCallback<Boolean> { success ->
                        resumeAfterImage(activity, success)
                    })
                } else {
                    dequeueAndNext(activity)
                }
            } else {
                // A non-URL image item carries the Base64 data itself in path.
                if (!TextUtils.isEmpty(pendingDown.path)) {
                    Log.i("kpdev", "开始下载Base64图片")
                    downloadBase64Image(activity, pendingDown.path) {
                        resumeAfterBase64(activity)
                    }
                } else {
                    dequeueAndNext(activity)
                }
            }
        }
    }

    private fun resumeAfterBase64(activity: FragmentActivity) {
        dequeueAndNext(activity)
    }

    private fun dequeueAndNext(activity: FragmentActivity) {
        // The guard keeps removeAt from throwing when the list is already empty.
        if (pendingList.isNotEmpty()) {
            pendingList.removeAt(0)
        }
        // Skipped items and the synchronous Base64 path recurse straight back into
        // startNextDownload, so one call can walk through several queue entries.
        startNextDownload(activity)
    }

    private fun resumeAfterImage(activity: FragmentActivity, success: Boolean) {
        // success is ignored, so a failed image still advances the queue; only ImageTarget's
        // counter records a successful save.
        dequeueAndNext(activity)
    }

    private fun downloadVideoInBackground(
        activity: FragmentActivity,
        path: String,
        action: ActionCallback
    ) {
        // Moves the enqueue call off the caller's thread; progress and the result still arrive on
        // OkHttp's callback thread.
        TaskDispatcher.getInstance().runInBackground {
            downloadVideo(path, action, activity)
        }
    }

    private fun resumeAfterVideo(activity: FragmentActivity) {
        dequeueAndNext(activity)
    }

    private fun onAllDownloadsDone() {
        downloading = false
        // Example: a batch of three items with one saved gives download_end, and a batch with none
        // saved gives download_failed.
        if (downloadedCount > 0) {
            ToastUtils.showShortToast(R.string.download_end)
        } else {
            ToastUtils.showShortToast(R.string.download_failed)
        }
        downloadedCount = 0
    }

    /**
     * 下载URL图片
     */
    fun downloadImage(
        activity: FragmentActivity,
        imageUrl: String,
        callback: ResultCallback<Boolean>
    ) {
        // The returned target is kept so that ImageTarget.onLoadFailed can clear it.
        pendingTarget =
            ImageLoadManager.getInstance().loadBitmapDefault(
                activity,
                imageUrl,
                ImageTarget(activity, imageUrl, callback)
            )
    }

    fun downloadMedia(activity: FragmentActivity, dataList: List<DownMediaBean>) {
        // An empty list returns silently, with no toast and no permission prompt.
        if (dataList.isEmpty()) return
        if (downloading) {
            ToastUtils.showShortToast(R.string.downloading_please_wait)
            return
        }
        // The permission set comes from PermissionUtils.getPermissionGroup(), and the outcome is
        // handled in onPermissionResult.
        PermissionRequester.with(activity)
            .permissions(*PermissionUtils.getPermissionGroup())
            .request { granted, grantedList, deniedList ->
                onPermissionResult(dataList, activity, granted, grantedList, deniedList)
            }
    }

    class ImageTarget(
        private val activity: FragmentActivity,
        private val url: String,
        private val ret: ResultCallback<Boolean>
    ) : com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
            // The bitmap is saved through AppFileUtil before the item is counted and success is
            // reported.
            AppFileUtil.saveBitmapWithFlag(activity, resource, false, 0, 0L, false)
            downloadedCount += 1
            ret.onResult(true)
        }

        override fun onLoadFailed(drawable: Drawable?) {
            super.onLoadFailed(drawable)
            // Clears whichever target pendingTarget holds at this moment, which is the one stored
            // by the latest downloadImage call.
            ImageLoadManager.getInstance().clearTarget(activity, pendingTarget)
            Log.e("kpdev", "下载图片失败：$url")
            // Reporting false still lets the queue move on through resumeAfterImage.
            ret.onResult(false)
        }
    }

    class VideoCallback(private val action: ActionCallback, private val activity: FragmentActivity) :
        Callback {
        override fun onFailure(call: Call, e: IOException) {
            Log.e("kpdev", "视频下载出错：${e.localizedMessage}")
            action.call()
        }

        override fun onResponse(call: Call, response: Response) {
            // An HTTP error closes the response and still calls action, so the queue continues
            // without counting the item.
            if (!response.isSuccessful) {
                Log.e("kpdev", "视频下载失败：${response.code}")
                response.close()
                action.call()
                return
            }
            try {
                val dir = AppFileUtil.getSubDir("demoapp")
                val outputDir = File(dir)
                if (!outputDir.exists()) {
                    outputDir.mkdir()
                }
                val timestamp = System.currentTimeMillis()
                // The name is the current time in whole seconds; for example, 123456789 ms becomes
                // "123456.mp4".
                val fileName = "${timestamp / 1000}.mp4"
                val filePath: String = dir + File.separator + fileName
                //文件下载操作
                val inputStream: InputStream = response.body!!.byteStream()
                // use closes both the input stream and the output file, even when reading or
                // writing throws.
                inputStream.use {
                    FileOutputStream(File(filePath)).use { fos ->
                        val buf = ByteArray(2048)
                        var len: Int
                        // read returns -1 at the end of the stream, and each pass writes only the
                        // len bytes actually read, at most 2048.
                        while ((inputStream.read(buf).also { len = it }) != -1) {
                            fos.write(buf, 0, len)
                        }
                        fos.flush()
                    }
                }
                //首先保存到系统相册中
                val videoFile = File(filePath)
                if (videoFile.exists()) {
                    val values = ContentValues()
                    val contentResolver: ContentResolver = activity.contentResolver
                    // The DATA column is only filled below API 34 (UPSIDE_DOWN_CAKE).
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        values.put(MediaStore.Video.Media.DATA, filePath) //video path
                    }
                    values.put(MediaStore.Video.Media.TITLE, fileName) //video file name
                    values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName) //video file name
                    // DATE_TAKEN is in milliseconds, while DATE_ADDED and DATE_MODIFIED are in
                    // seconds, hence the division by 1000.
                    values.put(MediaStore.Video.Media.DATE_TAKEN, timestamp)
                    values.put(MediaStore.Video.Media.DATE_ADDED, timestamp / 1000)
                    values.put(MediaStore.Video.Media.DATE_MODIFIED, timestamp / 1000)
                    values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                    values.put(MediaStore.Video.Media.SIZE, videoFile.length())
                    // MediaPlayer.create returns null when the file cannot be opened for playback;
                    // width, height and duration are then left out of the row. The player is
                    // released once they are read.
                    val retriever: MediaPlayer? = MediaPlayer.create(activity, Uri.parse(filePath))
                    retriever?.let { player ->
                        values.put(MediaStore.Video.Media.WIDTH, player.videoWidth) //视频宽
                        values.put(MediaStore.Video.Media.HEIGHT, player.videoHeight) //视频高
                        values.put(MediaStore.Video.Media.DURATION, player.duration) //视频时长
                        player.release()
                    }
                    // The MediaStore row is created first, and then AppFileUtil.copyFileToUri is
                    // handed the file and the returned Uri.
                    val insert: Uri? =
                        contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                    AppFileUtil.copyFileToUri(videoFile, contentResolver, insert)
                }
                Log.i("kpdev", "视频下载成功：$filePath")
                downloadedCount += 1
                action.call()
            } catch (e: Exception) {
                // Any exception while writing or registering is logged and action still runs, so
                // the queue advances without counting the item.
                AppLog.logException(e)
                Log.i("kpdev", "视频下载失败：${e.localizedMessage}")
                action.call()
            }
        }
    }
}
