/*
 * Singleton that reads barcodes from a serial scanner, broadcasts each one and plays a beep. init
 * opens the port and starts a background task that polls it every 10 ms. Data is kept only while
 * the scanning flag is set, which the scan key raises on key down and clears on key up. Accepted
 * text goes through the handler, whose callback cleans it, sends a SCANRESULT broadcast with a
 * value extra and plays the loaded sound.
 */
package scanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;

import app.logger.AppLog;
import app.resource.AudioResourceIds;

import serialport.SerialScanner;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 蜂鸣器扫描器。
 */
public class BeepScanner implements ScanHost {
    /**
     * 定义实例化对象。
     */
    private static volatile BeepScanner instance = null;

    /**
     * 定义上下文对象。
     */
    private Context context = null;
    /**
     * 定义SoundPool类对象，用以控制扫描器发出的声音。
     */
    private SoundPool soundPool;
    /**
     * 定义SparseIntArray变量，用以保存多个声音。
     */
    private SparseIntArray soundIds;
    /**
     * 定义哔声资源ID。
     */
    private int beepResId = 0;

    /**
     * Assigned and opened in init before the polling task is scheduled.
     */
    private SerialScanner scanner;
    /**
     * 原子类型扫描标记。
     */
    private AtomicBoolean scanning = new AtomicBoolean(false);

    /**
     * Created with the instance, so scan messages are handled on the looper of the thread that
     * first calls getInstance.
     */
    private Handler handler = new Handler(this::handleScanMessage);

    /**
     * 扫描对象获取。
     */
    public static BeepScanner getInstance() {
        // Double-checked locking on the volatile field yields one instance even when several
        // threads call this at once.
        if (instance == null) {
            synchronized (BeepScanner.class) {
                if (instance == null) {
                    instance = new BeepScanner();
                }
            }
        }

        return instance;
    }

    /**
     * 加载声音资源。
     */
    private void loadSounds() {
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        soundIds = new SparseIntArray();
        // The loaded sample id is stored under key 1, which playBeep reads back.
        soundIds.put(1, soundPool.load(this.context, beepResId, 1));
    }

    private boolean handleScanMessage(Message msg) {
        // Only what 10 messages carrying text, as posted by pollScanResult, are handled; asterisks
        // are stripped before the empty check, so a code of only asterisks is dropped.
        if (msg.obj != null && msg.what == 10) {
            String barcode = ((String) msg.obj).replace("*", "");
            if (!TextUtils.isEmpty(barcode)) {
                Intent it = new Intent("android.intent.action.SCANRESULT");
                barcode = barcode.trim().replace("\n", "").replace("\r", "");
                it.putExtra("value", barcode);
                context.sendBroadcast(it);
                playBeep();
            }
        }
        return false;
    }

    /**
     * 读取一次扫描结果，扫描中且有数据时交给主线程处理。
     */
    private void pollScanResult() {
        String barcode = null;

        try {
            // Decoded as GBK; if reading or decoding throws, barcode stays null and nothing is
            // posted.
            barcode = new String(this.scanner.readData(), "GBK");
        } catch (Exception e) {
            AppLog.logException(e);
        }


        // The port is polled even when not scanning; data read then is discarded.
        if (scanning.get() && !TextUtils.isEmpty(barcode)) {
            handler.obtainMessage(10, barcode).sendToTarget();
        }
    }

    /**
     * 定义10毫秒循环处理函数。
     */
    Runnable readTask = this::pollScanResult;


    /**
     * 初始化扫描。
     *
     * @param context Context上下文对象。
     */
    public void init(Context context) {
        // Only the first call takes effect, and later calls with another context are ignored. The
        // port is opened before the polling task is scheduled because the task reads from it at
        // once.
        if (this.context == null) {
            this.context = context;
            // 初始化音频资源ID。
            beepResId = AudioResourceIds.beep2;

            scanning.set(false);

            loadSounds();

            // 打开串口
            this.scanner = new SerialScanner();
            this.scanner.open();

            Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(readTask,
                    0, 10, TimeUnit.MILLISECONDS);
        }
    }


    /**
     * 播放哔声。
     */
    public synchronized void playBeep() {
        // Plays once (loop 0) at full volume on both channels at normal rate; init must have run
        // first or soundPool is null.
        soundPool.play(this.soundIds.get(1), 1, 1, 1, 0, 1);
    }


    /**
     * 启动扫描。
     */
    public synchronized void startScan() {
        // The flag is raised before the port starts and cleared in stopScan before it stops, so
        // data is only kept between the two.
        this.scanning.set(true);
        this.scanner.start();
    }

    /**
     * 停止扫描。
     */
    public synchronized void stopScan() {
        this.scanning.set(false);
        this.scanner.stop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Holding the scan key scans: key down starts, key up stops, and both events are consumed.
        if (isScanKey(keyCode)) {
            startScan();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (isScanKey(keyCode)) {
            stopScan();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        ScannerLifecycle.destroyScanner(this);
    }

    @Override
    public void onPause() {
        ScannerLifecycle.pauseScanner(this);
    }

    @Override
    public void onResume() {
        ScannerLifecycle.resumeScanner(this);
    }

    @SuppressLint("InlinedApi")
    private boolean isScanKey(int keyCode) {
        return keyCode == 139;
    }
}
