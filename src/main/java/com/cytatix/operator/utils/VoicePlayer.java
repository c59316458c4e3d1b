/*
 * Plays short audio clips one after another by string code through a SoundPool. SoundPool reports
 * no end of playback, so each clip carries a fixed length in milliseconds. After a clip starts, a
 * Handler posts finishRunnable that long later, which stops the stream and plays the next queued
 * code. init must run before any other call, since it creates the pool and loads every clip.
 * enqueueAll appends to a running chain, while play and stop cut it off.
 */
package com.cytatix.operator.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;

import app.resource.AudioResourceIds;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class VoicePlayer {
    private static VoicePlayer instance;
    private HashMap<String, SoundClip> soundClips;
    private SoundPool soundPool;
    private Context context;
    private Runnable finishRunnable = () -> onSoundFinished();
    private boolean playing;

    private int streamId;
    private Queue<String> soundQueue = new LinkedList<>();
    /**
     * The no-argument Handler binds to the looper of the thread that creates the singleton, and
     * finishRunnable runs there.
     */
    private Handler handler = new Handler();
    private float volume = 1;

    private VoicePlayer() {

    }

    public static synchronized VoicePlayer getInstance() {
        if (instance == null) {
            instance = new VoicePlayer();
        }
        return instance;
    }

    private void onSoundFinished() {
        soundPool.stop(streamId);

        playNext();
    }

    /**
     * An unknown code is dropped and the next queued code is tried straight away.
     */
    private void playNext() {
        if (!soundQueue.isEmpty()) {
            String code = soundQueue.poll();
            SoundClip clip = soundClips.get(code);
            if (clip != null) {
                // The arguments are the same volume for left and right, priority 1, loop 0 so the
                // clip plays once, and normal rate 1.0.
                streamId = soundPool.play(clip.soundId, volume, volume, 1, 0, 1);
                playing = true;
                handler.postDelayed(finishRunnable, clip.duration);
            } else {
                playNext();
            }
        } else {
            // nothing left to play
            playing = false;
        }
    }

    public void loadSound(String code, int resourceId, int duration) {
        // The duration is given by the caller, not measured; "5", for example, is timed at 373 ms.
        SoundClip clip = new SoundClip(soundPool.load(context, resourceId, 1), duration);
        soundClips.put(code, clip);
    }

    public void init(Context context) {
        this.context = context;
        // SoundPool.Builder needs API 21 or above; on the older path the pool plays one stream at
        // a time on the music stream.
        if (Build.VERSION.SDK_INT > 20) {
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(2)
                    .build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        soundClips = new HashMap<>();
        playing = false;

        loadSound("0", AudioResourceIds.zero, 378);
        loadSound("1", AudioResourceIds.one, 360);
        loadSound("2", AudioResourceIds.two, 342);
        loadSound("3", AudioResourceIds.three, 386);
        loadSound("4", AudioResourceIds.four, 414);
        loadSound("5", AudioResourceIds.five, 373);
        loadSound("6", AudioResourceIds.six, 378);
        loadSound("7", AudioResourceIds.seven, 386);
        loadSound("8", AudioResourceIds.eight, 342);
        loadSound("9", AudioResourceIds.nine, 396);
        loadSound("shi", AudioResourceIds.shi, 396);
        loadSound("bai", AudioResourceIds.bai, 342);
        loadSound("qian", AudioResourceIds.qian, 378);
        loadSound("wan", AudioResourceIds.wan, 342);
        loadSound("yi", AudioResourceIds.yi, 324);
        loadSound("yuan", AudioResourceIds.yuan, 378);
        loadSound("dot", AudioResourceIds.dot, 360);
        loadSound("receipt_succeed", AudioResourceIds.receipt_succeed, 1500);
        loadSound("successful_receipt", AudioResourceIds.successful_receipt, 1500);
        loadSound("new_cloud_order", AudioResourceIds.new_cloud_order, 3140);
        loadSound("sale_order_sound", AudioResourceIds.sale_order_sound, 3140);
        loadSound("tourist_voice", AudioResourceIds.tourist_voice, 3000);
        loadSound("pay_cloud_order", AudioResourceIds.pay_cloud_order, 3140);
        loadSound("show_payment_code", AudioResourceIds.show_payment_code, 3000);
        loadSound("customers_scan_code", AudioResourceIds.customers_scan_code, 3000);
        loadSound("di", AudioResourceIds.di, 550);
        loadSound("statement_payment", AudioResourceIds.statement_payment, 3000);
        loadSound("product_not_exist", AudioResourceIds.product_not_exist, 3000);
    }

    public void enqueueAll(List<String> codes) {

        int size = codes.size();
        for (int i = 0; i < size; i++) {

            String code = codes.get(i);

            soundQueue.add(code);
        }

        // When playing is true, the running chain reaches the new codes by itself, and starting
        // again would run two chains. Example: enqueueAll(["1","bai","yuan"]) while idle plays the
        // three clips back to back.
        if (!playing) {
            playNext();
        }
    }

    public void play(String code) {
        // Clears the queue and the current sound so that this code plays alone, right away.
        stop();
        soundQueue.add(code);
        playNext();
    }

    public void stop() {
        // The pending finish callback is removed first so it cannot stop a later stream or restart
        // playback from the cleared queue.
        handler.removeCallbacks(finishRunnable);
        soundQueue.clear();
        soundPool.stop(streamId);
        playing = false;
    }

    private final class SoundClip {
        public int soundId;
        public int duration;

        public SoundClip(int soundId, int duration) {
            this.soundId = soundId;
            this.duration = duration;
        }
    }
}
