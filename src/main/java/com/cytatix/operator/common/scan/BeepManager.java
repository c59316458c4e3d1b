/*
 * Plays a short beep from a raw resource when a code is scanned, with an optional vibration. The
 * constructor points the activity's volume keys at the music stream and keeps only the application
 * context. Each beepOrVibrate call builds a fresh MediaPlayer through playBeepSound, and that
 * player frees itself through its completion or error listener.
 */
package com.cytatix.operator.common.scan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;

import com.cytatix.operator.R;

import java.io.IOException;

/**
 * 扫码提示音与振动
 */
public final class BeepManager {

    private static final String TAG = QRCodeActivity.class.getSimpleName();

    /**
     * Application context, so the manager does not hold the activity; it is used to open the raw
     * resource and to look up the vibrator service.
     */
    private final Context appContext;
    private boolean beepEnabled = true;
    private boolean vibrateEnabled = false;

    public BeepManager(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        appContext = activity.getApplicationContext();
    }

    /**
     * Completion listener that frees the one-shot player once the beep has played, since
     * playBeepSound keeps no reference to it.
     */
    private static void releasePlayer(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
    }

    /**
     * Returning true tells MediaPlayer the error is handled, so the completion listener does not
     * also run on the player released here.
     */
    private static boolean onPlayerError(MediaPlayer playerReference, int what, int extra) {
        Log.w(TAG, "Failed to beep " + what + ", " + extra);
        playerReference.stop();
        playerReference.reset();
        playerReference.release();
        return true;
    }

    /**
     * Returns the started player, or null when the resource cannot be loaded or prepared; a new
     * player is created on every call.
     */
    public MediaPlayer playBeepSound() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
        } else {
            // noinspection deprecation
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        MediaPlayer.OnCompletionListener beepListener = BeepManager::releasePlayer;
        mediaPlayer.setOnCompletionListener(beepListener);
        mediaPlayer.setOnErrorListener(BeepManager::onPlayerError);
        try {
            AssetFileDescriptor file = appContext.getResources().openRawResourceFd(R.raw.zxing_beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            } finally {
                // The descriptor is closed straight after setDataSource, even if that call throws.
                file.close();
            }
            final float volume = 0.10f;
            mediaPlayer.setVolume(volume, volume);
            // prepare is synchronous, so start can follow at once.
            mediaPlayer.prepare();
            mediaPlayer.start();
            return mediaPlayer;
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            // The player never started here, so neither listener fires and it has to be reset and
            // released on this path.
            mediaPlayer.reset();
            mediaPlayer.release();
            return null;
        }
    }

    /**
     * Each call checks the two flags independently, so both a beep and a vibration can happen on
     * one scan.
     */
    @SuppressLint("MissingPermission")
    public synchronized void beepOrVibrate() {
        if (beepEnabled) {
            playBeepSound();
        }
        if (vibrateEnabled) {
            Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200L);
            }
        }
    }

    public void setBeepEnabled(boolean b) {
        beepEnabled = b;
    }
}
