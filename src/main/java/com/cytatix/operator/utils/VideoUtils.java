/*
 * Runs FFmpeg jobs through the libffmpeg singleton bound to the AppConfig context and turns its
 * handler events into two small callbacks. loadLibrary loads the binary and reports support
 * through LoadCallback. transcode and runTranscode execute a command and turn each progress line's
 * time= stamp into a percentage for TranscodeCallback. Start and finish events are ignored, so
 * callers learn of the end only through onSuccess or onFailure.
 */
package com.cytatix.operator.utils;

import android.util.Log;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.util.Scanner;
import java.util.regex.Pattern;

import app.config.AppConfig;

public class VideoUtils {

    public static void loadLibrary(final LoadCallback loadCallback) {
        try {
            FFmpeg.getInstance(AppConfig.getInstance().getContext()).loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                    loadCallback.onNotSupported();
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onSuccess() {
                    loadCallback.onSuccess();
                }
            });
        } catch (FFmpegNotSupportedException e) {
            loadCallback.onNotSupported();
            Log.e("VideoUtils", "FFmpegNotSupportedException", e);
        }
    }

    public static void transcode(String sourcePath, String path, final long durationMillis, final TranscodeCallback callback) {
        // A null command makes runTranscode build its default one.
        runTranscode(null, sourcePath, path, durationMillis, callback);
    }

    public static void runTranscode(String[] cmd, final String sourcePath, final String path, final long durationMillis, final TranscodeCallback callback) {
        if (cmd == null) {
            // The default re-encodes video with libx264 at CRF 30 and the superfast preset on 4
            // threads, converts audio to AAC, and uses -y to overwrite an existing output at path.
            cmd = new String[]{"-threads", "4", "-i", sourcePath, "-c:v", "libx264", "-crf", "30", "-preset", "superfast", "-y",
                    "-acodec", "aac", path};
        }

        try {
            FFmpeg.getInstance(AppConfig.getInstance().getContext()).execute(cmd, new com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler() {

                @Override
                public void onFailure(String message) {
                    callback.onFailure(message);
                }

                @Override
                public void onProgress(String message) {
                    // The lookbehind takes the digits, colons and dots after time=, so
                    // time=00:01:30.50 yields 00:01:30.50. A line without it gives null and is
                    // skipped.
                    Pattern p = Pattern.compile("(?<=time=)[\\d:.]*");
                    Scanner sc = new Scanner(message);
                    String out = sc.findWithinHorizon(p, 0);

                    if (out != null) {
                        String[] nowTime = out.split(":");

                        // elapsed time as hours * 3600 + minutes * 60 + seconds
                        if (durationMillis != 0) {
                            // For 00:01:30.50 this is 90.5, and with a durationMillis of 181 the
                            // cast gives 90.5 / 181 * 100 = 50. The int cast truncates, values
                            // over 100 are clamped, and a zero duration reports no progress at
                            // all.
                            float nowT = Integer.parseInt(nowTime[0]) * 60 * 60 + Integer.parseInt(nowTime[1]) * 60 +
                                    Float.parseFloat(nowTime[2]);
                            int process = (int) (nowT / durationMillis * 100);
                            process = process > 100 ? 100 : process;

                            callback.onProgress(process);
                        }
                    }
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String message) {
                    callback.onSuccess();
                }

                @Override
                public void onFinish() {

                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            // When another command is still running, the failure carries the exception text and no
            // second job starts.
            callback.onFailure(e.toString());
            Log.e("VideoUtils", "FFmpegCommandAlreadyRunningException", e);
        }
    }

    /**
     * onProgress may fire many times before onSuccess or onFailure, each value already capped at
     * 100.
     */
    public interface TranscodeCallback {

        /**
         * @param error msg
         */
        void onFailure(String error);

        /**
         * @param progress 0-100
         */
        void onProgress(int progress);

        void onSuccess();
    }

    public interface LoadCallback {

        void onNotSupported();

        void onSuccess();
    }
}
