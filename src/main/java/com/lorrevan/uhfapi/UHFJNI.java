/*
 * Bridges Java to the native "uhf_protocol" library that drives a UHF RFID reader over a serial
 * port or Bluetooth, through one shared instance that exists only after init(context) has stored
 * the application context. On the Bluetooth path, initBluetooth builds a BluetoothConnector whose
 * received bytes go to onBleDataReceived and whose connect event hands the connector's BLE writer
 * to initBle. Native callbacks reach InternalUHFListener, which caches work-mode changes and then
 * forwards every event to the caller's listener. Multi-tag filter command frames are built in
 * Java. Two firmware updates run on worker threads: module firmware sent in 128-byte slices, and a
 * Q3000 OTA that fetches the device manifest, compares it with a package, re-zips the differing
 * files and sends that zip through the YmodemProtocol helpers.
 */
package com.lorrevan.uhfapi;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lorrevan.uhfapi.interfaces.FirmwareUpdateListener;
import com.lorrevan.uhfapi.ota.OTACompareUtil;
import com.lorrevan.uhfapi.ota.OTAFileInfo;
import com.lorrevan.uhfapi.ota.YmodemProtocol;
import com.lorrevan.uhfapi.utils.ByteUtil;
import com.lorrevan.uhfapi.utils.ContentUriUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds one connection's state: the Bluetooth connector, both listeners, the inventory mode and
 * the cached work mode. The synchronized native methods and the synchronized getRegion and
 * setRegion all lock this instance, so calls from the firmware worker threads and from the
 * caller's thread run one at a time.
 */
public class UHFJNI {


    static {
        // Runs once, when the class is first initialized and before any native method can be
        // called; if the library cannot be loaded, class initialization fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("uhf_protocol");
    }

    /**
     * Callback set handed to native code through setListener. Only internalListener is ever
     * registered there; the caller's implementation receives events second-hand through
     * InternalUHFListener.
     */
    public interface UHFListener {
        void onReportFrame(String[] params);
        void onSysEvent(String event, int param);
        void onBatteryLevel(int level);
        void onKeyEvent(boolean pressed);
        void onScanResult(String params);
    }

    public static final String TAG = "UHFJNI";

    /**
     * Only the application context is kept, so this static field does not hold on to an activity.
     * It is volatile because init and getInstance read it outside the lock in their double-checked
     * blocks.
     */
    private static volatile Context appContext;

    /**
     * The first non-null context wins; later calls are ignored even when they pass a different
     * context, and a null context throws before anything is stored.
     */
    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }

        if (appContext == null) {
            synchronized (UHFJNI.class) {
                if (appContext == null) {
                    appContext = context.getApplicationContext();
                }
            }
        }
    }

    /**
     * Double-checked creation under the class lock, with instance declared volatile. Calling this
     * before init(context) throws IllegalStateException rather than building an instance that has
     * no context for firmware file reads and Bluetooth connects.
     */
    public static UHFJNI getInstance() {
        if (instance == null) {
            synchronized (UHFJNI.class) {
                if (instance == null) {
                    if (appContext == null) {
                        throw new IllegalStateException(
                                "UHFJNI not initialized. Call UHFJNI.init(context) first.");
                    }
                    instance = new UHFJNI();
                }
            }
        }
        return instance;
    }


    /**
     * Set by setExternalListener. While it is null, InternalUHFListener still handles current_mode
     * events but drops everything else.
     */
    private UHFListener externalListener;
    /**
     * Created once per instance with a back reference, and re-registered with native code each
     * time setExternalListener is called.
     */
    private final UHFListener internalListener = new InternalUHFListener(this);


    /**
     * Replaced on every initBluetooth call and set to null by disconnect;
     * InternalConnectionStateListener reads it at callback time to fetch the BLE writer.
     */
    private BluetoothConnector bluetoothConnector;


    /**
     * Notified by initBluetooth when connectToDevice returns false, and by
     * InternalConnectionStateListener for connector state changes.
     */
    private OnBluetoothConnectionListener connectionListener;

    /**
     * Defaults to 1 and is passed as the mode of every startInventoryTag overload and reapplied by
     * setRegion. setInvMode keeps it in 0..3; writing the public field directly skips the
     * wait-time save and restore that setInvMode performs.
     */
    public int currentInventoryMode = 1;

    /**
     * Scan and wait times written to the device whenever inventory mode 2 is applied.
     */
    private static final int LOW_POWER_INVENTORY_SCAN_MS = 300;
    private static final int LOW_POWER_INVENTORY_WAIT_MS = 600;
    /**
     * Pause after the last filter command before setMultiTagFilter returns true.
     */
    private static final int MULTI_TAG_FILTER_APPLY_DELAY_MS = 300;

    /**
     * Device wait times captured when mode 2 is entered, so they can be written back when leaving
     * it; the flag says whether a capture happened.
     */
    private int inventoryWaitTimeBeforeLowPowerScanMs;
    private int inventoryWaitTimeBeforeLowPowerWaitMs;
    private boolean hasInventoryWaitTimeBeforeLowPower;

    /**
     * -1 means unknown until initUhf queries the device or a current_mode event arrives. Volatile
     * because the event thread writes it and getCurrentWorkMode reads it from any thread.
     */
    private volatile int currentWorkMode = -1;
    /**
     * Guards against starting a second initUhf(1) thread while one is still running.
     */
    private volatile boolean rfidInitInProgress;

    private static volatile UHFJNI instance;

    private UHFJNI() {

    }

    public interface OnBluetoothConnectionListener {
        void onConnected();
        void onDisconnected();
        void onConnectionFailed();
    }



    /**
     * Passes a fixed "port:rate" string to the native initSerial(String).
     */
    public boolean initSerial() {
        return initSerial("/dev/ttyS0:115200");
    }


    /**
     * The old connector's state listener is removed before it is disconnected, so its teardown
     * does not reach connectionListener. The new connector's data goes to onBleDataReceived, and
     * its connect event calls initBle. The return value is connectToDevice's result; on false,
     * connectionListener.onConnectionFailed is called here.
     */
    public boolean initBluetooth(BluetoothDevice device) {
        if (bluetoothConnector != null) {
            bluetoothConnector.setConnectionStateListener(null);
            bluetoothConnector.disconnect();
        }
        bluetoothConnector = new BluetoothConnector();

        bluetoothConnector.setBluetoothDataListener(new InternalDataListener(this));

        bluetoothConnector.setConnectionStateListener(new InternalConnectionStateListener(this));

        boolean connected = bluetoothConnector.connectToDevice(device, appContext);
        if (!connected && connectionListener != null) {
            connectionListener.onConnectionFailed();
        }
        return connected;
    }


    /**
     * nativeDisconnect runs whether or not a Bluetooth connector exists, so the same call also
     * ends a serial session opened with initSerial.
     */
    public void disconnect() {
        if (bluetoothConnector != null) {
            bluetoothConnector.disconnect();
            bluetoothConnector = null;
        }
        nativeDisconnect();

        Log.e(TAG, "disconnect: 断开连接完成");
    }

    /**
     * Sends raw bytes through the native layer with no framing added here.
     */
    public boolean write(byte[] data) {
        return nativeWrite(data);
    }

    /**
     * Synchronized native calls take the instance lock; a long-running one blocks every other
     * synchronized call on this object until it returns.
     */
    public synchronized native boolean startAppRFIDAsync();
    public synchronized native boolean stopInventory();
    public synchronized native int setWorkMode(int mode);
    /** 同步获取当前工作模式 */
    public synchronized native int getCurrentMode();

    /** 上次缓存的工作模式 */
    public int getCurrentWorkMode() {
        // Returns the cached value without asking the device; see getCurrentMode for a live query.
        return currentWorkMode;
    }

    /**
     * 记录新的工作模式；切换到模式 1 时在后台线程调用 initUhf(1)。
     */
    private void handleWorkModeChanged(int mode) {
        // Runs on the native callback thread. Example: last = 0 and mode = 1 starts one thread
        // calling initUhf(1); a second mode-1 event while the cache is already 1, or while that
        // thread is still running, starts nothing. Running initUhf on its own thread keeps the
        // callback thread from waiting on the device calls inside it.
        int last = currentWorkMode;
        currentWorkMode = mode;

        if (mode == 1 && last != 1 && !rfidInitInProgress) {
            rfidInitInProgress = true;
            new Thread(() -> {
                try {
                    initUhf(1);
                } finally {
                    rfidInitInProgress = false;
                }
            }).start();
        }
    }



    /**
     * updateQ3000FirmwareAsync accepts only a two-element result and passes element 1 to the file
     * comparison as the Bluetooth version.
     */
    public synchronized native String[] getQ3000Version();
    /**
     * Starts inventory with every option zeroed or false and empty bank data, using the cached
     * inventory mode.
     */
    public boolean startInventoryTag() {
        return startInventory(0, 0, 0, currentInventoryMode, false, false, 0, 0, 0, "", false, false);
    }
    /**
     * Same as the eleven-argument overload with includeRssiAndPc set to false.
     */
    public boolean startInventoryTag(
            int tagQ,
            int tagCount,
            int target,
            boolean debug,
            boolean ignoreAntenna,
            boolean isFull,
            int sortType,
            int bankType,
            int startOffset,
            String bankData) {
        return startInventoryTag(tagQ, tagCount, target, debug, ignoreAntenna, isFull, sortType, bankType, startOffset, bankData, false);
    }
    public boolean startInventoryTag(
            int tagQ,
            int tagCount,
            int target,
            boolean debug,
            boolean ignoreAntenna,
            boolean isFull,
            int sortType,
            int bankType,
            int startOffset,
            String bankData,
            boolean includeRssiAndPc) {
        // Arguments are reordered for the native call: the cached mode is inserted fourth, and
        // isFull moves from the sixth position to the eleventh.
        return startInventory(tagQ, tagCount, target, currentInventoryMode, debug, ignoreAntenna, sortType, bankType, startOffset, bankData, isFull, includeRssiAndPc);
    }
    /**
     * Not declared synchronized, unlike most native calls here, so it does not take the instance
     * lock.
     */
    public native boolean startInventory(
            int tagQ,
            int tagCount,
            int target,
            int mode,
            boolean debug,
            boolean ignoreAntenna,
            int sortType,
            int bankType,
            int startOffset,
            String bankData,
            boolean isFull,
            boolean includeRssiAndPc);

    /**
     * Values outside 0..3 return false and change nothing. Example: in mode 1 with device wait
     * times {100, 200}, setInvMode(2) saves 100/200 and writes 300/600; a later setInvMode(1)
     * writes 100/200 back and clears the saved flag. Calling setInvMode(2) while already in mode 2
     * rewrites 300/600 and keeps the earlier saved values.
     */
    public boolean setInvMode(int invMode) {
        if (invMode < 0 || invMode >= 4) {
            return false;
        }

        int oldInvMode = currentInventoryMode;
        if (invMode == 2 && oldInvMode != 2) {
            int[] oldWaitTime = getInventoryWaitTime();
            // When the device returns null or fewer than two values, nothing is saved, so leaving
            // mode 2 later restores nothing.
            if (oldWaitTime != null && oldWaitTime.length >= 2) {
                inventoryWaitTimeBeforeLowPowerScanMs = oldWaitTime[0];
                inventoryWaitTimeBeforeLowPowerWaitMs = oldWaitTime[1];
                hasInventoryWaitTimeBeforeLowPower = true;
            }
        } else if (oldInvMode == 2 && invMode != 2 && hasInventoryWaitTimeBeforeLowPower) {
            setInventoryWaitTime(inventoryWaitTimeBeforeLowPowerScanMs, inventoryWaitTimeBeforeLowPowerWaitMs);
            hasInventoryWaitTimeBeforeLowPower = false;
        }

        currentInventoryMode = invMode;
        if (currentInventoryMode == 2) {
            setInventoryWaitTime(LOW_POWER_INVENTORY_SCAN_MS, LOW_POWER_INVENTORY_WAIT_MS);
        }
        Log.d(TAG, "盘点模式已设置为: " + currentInventoryMode);
        return true;
    }

    /**
     * Validates the four parallel arrays, builds one packet per rule, splits the packets into
     * groups and sends each group as one synchronous command. Bad input throws
     * IllegalArgumentException before anything is sent. A null or empty reply returns false at
     * once, and groups sent earlier are not undone.
     */
    public boolean setMultiTagFilter(int[] targets, int[] startBits, int[] lengthBits, String[] matchData) {
        if (targets == null || startBits == null || lengthBits == null || matchData == null
                || targets.length == 0 || targets.length != startBits.length
                || targets.length != lengthBits.length || targets.length != matchData.length) {
            throw new IllegalArgumentException("multi-tag filter rules are invalid");
        }

        List<byte[]> packets = new ArrayList<>();
        int totalLengthBits = 0;
        for (int i = 0; i < targets.length; i++) {
            int target = targets[i];
            int startBit = startBits[i];
            int lengthBit = lengthBits[i];
            // Bank codes 1 to 3 are the only ones accepted.
            if (target < 1 || target > 3) {
                throw new IllegalArgumentException("multi-tag filter bank must be EPC/TID/USER");
            }
            if (startBit < 0) {
                throw new IllegalArgumentException("multi-tag filter address must be >= 0");
            }
            if (lengthBit <= 0 || lengthBit > 0xFF) {
                throw new IllegalArgumentException("multi-tag filter length must be 1-255 bits");
            }
            // The running total covers all rules together: three rules of 200 bits each pass the
            // first two checks and throw at the third, because 600 exceeds 528.
            totalLengthBits += lengthBit;
            if (totalLengthBits > 0x210) {
                throw new IllegalArgumentException("multi-tag filter total length must be <= 528 bits");
            }

            String data = matchData[i];
            // A null match string is parsed as an empty one. dataBytes rounds bits up to whole
            // bytes: a 12-bit rule needs 2 bytes. Extra hex beyond that is ignored, since only
            // dataBytes bytes are copied.
            byte[] matchBytes = ByteUtil.hexStringToBytes(data == null ? "" : data);
            int dataBytes = (lengthBit + 7) / 8;
            if (matchBytes.length < dataBytes) {
                throw new IllegalArgumentException("multi-tag filter data is shorter than length");
            }

            // Packet layout: total packet length, bank, 32-bit big-endian start bit, length in
            // bits, then the match bytes. A 255-bit rule gives 32 data bytes and a 39-byte packet,
            // so the length always fits in one byte.
            byte[] packet = new byte[7 + dataBytes];
            packet[0] = (byte) packet.length;
            packet[1] = (byte) target;
            packet[2] = (byte) ((startBit >> 24) & 0xFF);
            packet[3] = (byte) ((startBit >> 16) & 0xFF);
            packet[4] = (byte) ((startBit >> 8) & 0xFF);
            packet[5] = (byte) (startBit & 0xFF);
            packet[6] = (byte) lengthBit;
            System.arraycopy(matchBytes, 0, packet, 7, dataBytes);
            packets.add(packet);
        }

        List<List<byte[]>> packetGroups = splitMultiTagFilterPackets(packets);
        for (int i = 0; i < packetGroups.size(); i++) {
            // Each group carries a position flag from multiTagFilterFlag, so groups must be sent
            // in list order.
            byte[] response = sendCustomCommandSync(
                    buildMultiTagFilterCommand(multiTagFilterFlag(i, packetGroups.size()), packetGroups.get(i)));
            if (response == null || response.length == 0) {
                return false;
            }
        }
        try {
            Thread.sleep(MULTI_TAG_FILTER_APPLY_DELAY_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return true;
    }

    private synchronized native boolean readyToGetFileList();
    private synchronized native boolean sendCustomCommandAsync(byte[] command);
    private synchronized native byte[] sendCustomCommandSync(byte[] command);
    private synchronized native boolean readyToUpdateFirmware();
    private synchronized native boolean getQ3000UpdateFileList();
    private synchronized native boolean initQ3000OTAMode();
    public synchronized native boolean setAntennaPower(int power);
    public synchronized native int getAntennaPower();
    public synchronized native void setQ3000Beep(boolean on);
    public synchronized native boolean setForeverPower(int mode);
    public synchronized native int getForeverPower();
    public synchronized native int getBatteryLevel(int index);
    public synchronized native int getPerformanceMode();
    public synchronized native boolean setPerformanceMode(int param);
    public synchronized native boolean setPerformanceModeAsync(int param);
    public synchronized native boolean setSession(int session);
    public synchronized native int getSession();
    public synchronized native boolean setTarget(int target);
    public synchronized native int getTarget();
    public synchronized native boolean setRssiFilter(boolean enable, int value);
    public synchronized native int getRssiFilter();
    private synchronized native boolean setRegionNative(int region);
    public synchronized int getRegion() {
        return getRegionNative();
    }
    private synchronized native int getRegionNative();
    public synchronized native void setAutoPowerOffTime(int seconds);
    public synchronized native int getAutoPowerOffTime();
    private synchronized native boolean readyToUpdateModule();
    private synchronized native boolean startBootLoaderRFID();
    private synchronized native boolean updateModuleFirmwareSlice(
            int index,
            byte[] data,
            int len,
            boolean last);
    private synchronized native boolean inituhf1(boolean invert);
    private synchronized native boolean inituhf2(boolean invert);
    private synchronized native boolean inituhf3(boolean invert);

    /**
     * Queries the device mode and caches it directly, without going through handleWorkModeChanged,
     * so no extra thread starts. In mode 0, returns true without touching RFID; otherwise starts
     * the RFID application and passes the argument to setPerformanceMode, failing at the first
     * false.
     */
    public boolean initUhf(int invMode) {
        int mode = getCurrentMode();
        currentWorkMode = mode;
        if (mode == 0) {
            return true;
        }
        if (!startAppRFID()) {
            return false;
        }
        return setPerformanceMode(invMode);
    }

    /**
     * Does not check the work mode, and ignores setPerformanceModeAsync's result; it gives no
     * outcome to the caller.
     */
    public void initUhfAsync(int invMode) {
        if (!startAppRFIDAsync()) {
            return;
        }
        setPerformanceModeAsync(invMode);
    }

    public synchronized native boolean startAppRFID();


    /**
     * After the region changes, reapplies the cached inventory mode; in mode 2 this rewrites the
     * 300/600 wait times. It returns false after a successful region change only when the public
     * mode field holds a value outside 0..3.
     */
    public synchronized boolean setRegion(int region) {
        if (!setRegionNative(region)) {
            return false;
        }
        return setInvMode(currentInventoryMode);
    }

    private synchronized native boolean inituhf5(boolean invert);
    private native boolean inituhf4(boolean reset);
    public native boolean initSerial(String path);
    public native boolean initBle(Object obj);
    public native void onBleDataReceived(byte[] data);
    private native boolean nativeWrite(byte[] data);
    private native void nativeDisconnect();
    private native void setListener(UHFListener listener);

    public void setOnBluetoothConnectionListener(OnBluetoothConnectionListener listener) {
        this.connectionListener = listener;
    }

    /**
     * Registers internalListener with native code on every call, even when the argument is null.
     * Work-mode tracking therefore begins only after this is first called, and keeps running with
     * forwarding switched off.
     */
    public void setExternalListener(UHFListener listener) {
        this.externalListener = listener;
        setListener(internalListener);
    }

    public int getInvMode() {
        // Logs at error level on every read.
        Log.e(TAG, "当前盘点模式: " + currentInventoryMode);
        return currentInventoryMode;
    }
    public synchronized native int[] getInventoryWaitTime();
    public synchronized native void setInventoryWaitTime(int scanTime, int waitTime);
    /**
     * The tag operations share the same filter arguments (data, enable flag, bank, start and
     * length) and take the password as raw bytes.
     */
    public synchronized native String[] readTag(
            int bank,
            int startAddress,
            int wordCount,
            String filterData,
            boolean useFilter,
            int filterBank,
            byte[] accessPassword,
            int filterStart,
            int filterLength);
    public synchronized native boolean writeTag(
            int bank,
            int startAddress,
            byte[] data,
            String filterData,
            boolean useFilter,
            int filterBank,
            byte[] accessPassword,
            int filterStart,
            int filterLength);

    public synchronized native boolean killTag(
            String filterData,
            boolean useFilter,
            int filterBank,
            byte[] killPassword,
            int filterStart,
            int filterLength);

    public synchronized native boolean lockOrUnlockTag(
            int lockBank,
            boolean lock,
            String filterData,
            boolean useFilter,
            int filterBank,
            byte[] accessPassword,
            int filterStart,
            int filterLength);

    /**
     * Marks a group's position in a multi-group send. With three groups the flags are 0x0000,
     * 0xFF00 and 0x00FF; a lone group gets 0xFFFF; with two groups the second gets 0x00FF.
     */
    private int multiTagFilterFlag(int index, int count) {
        if (count == 1) {
            return 0xFFFF;
        }
        if (index == 0) {
            return 0x0000;
        }
        if (index == count - 1) {
            return 0x00FF;
        }
        return 0xFF00;
    }

    /**
     * Frame layout: 0xFF, length, 0xAA, a fixed ten-byte header, 0xAA, 'L', 16-bit flag, rule
     * count, the rules, a one-byte sum, 0xBB, then a big-endian CRC16. Example: one 8-byte rule
     * gives a 30-byte frame whose length byte is 25.
     */
    private byte[] buildMultiTagFilterCommand(int flag, List<byte[]> rules) {
        int i = 0;
        int rulesLength = 0;
        for (byte[] rule : rules) {
            rulesLength += rule.length;
        }
        // Exactly 18 header bytes, the rules, the sum byte, 0xBB and two CRC bytes, so every index
        // written below is in range.
        byte[] inner = new byte[18 + rulesLength + 1 + 1 + 2];
        inner[i++] = (byte) 0xFF;
        inner[i++] = 0x00;
        inner[i++] = (byte) 0xAA;
        // Copied as-is into positions 3 through 12.
        byte[] head = new byte[]{0x4D, 0x6F, 0x64, 0x75, 0x6C, 0x65, 0x74, 0x65, 0x63, 0x68};
        System.arraycopy(head, 0, inner, i, head.length);
        i += head.length;
        inner[i++] = (byte) 0xAA;
        inner[i++] = (byte) 'L';
        inner[i++] = (byte) ((flag >> 8) & 0xFF);
        inner[i++] = (byte) (flag & 0xFF);
        inner[i++] = (byte) rules.size();
        for (byte[] rule : rules) {
            System.arraycopy(rule, 0, inner, i, rule.length);
            i += rule.length;
        }
        // The sum runs from index 13, the second 0xAA, through the last rule byte inclusive.
        inner[i++] = calculateSubCrc(inner, 13, i - 1);
        inner[i++] = (byte) 0xBB;
        // Written only after 0xBB, when i is known: with one 8-byte rule, i is 28 and the byte
        // becomes 25.
        inner[1] = (byte) (i - 3);

        // Computed after the length byte is filled in, so the CRC covers the final frame from
        // index 0 up to 0xBB.
        int crc = ByteUtil.calculateCRC16(inner, 0, i);
        inner[i++] = (byte) ((crc >> 8) & 0xFF);
        inner[i++] = (byte) (crc & 0xFF);
        return inner;
    }

    /**
     * Greedy split that starts a new group when the next rule would push its group past 230 bytes,
     * which keeps the frame's length byte at 247 or below. Example: forty 8-byte rules (320 bits)
     * give groups of 28 and 12, since a 29th rule would make 232. A group's first rule is always
     * accepted, and no rule exceeds 39 bytes.
     */
    private List<List<byte[]>> splitMultiTagFilterPackets(List<byte[]> rules) {
        List<List<byte[]>> groups = new ArrayList<>();
        List<byte[]> current = new ArrayList<>();
        int rulesBytes = 0;
        for (byte[] rule : rules) {
            if (!current.isEmpty() && rulesBytes + rule.length > 230) {
                groups.add(current);
                current = new ArrayList<>();
                rulesBytes = 0;
            }
            current.add(rule);
            rulesBytes += rule.length;
        }
        if (!current.isEmpty()) {
            groups.add(current);
        }
        return groups;
    }

    /**
     * Inclusive at both ends; returns the low 8 bits of the unsigned byte sum.
     */
    private byte calculateSubCrc(byte[] data, int start, int end) {
        int sum = 0;
        for (int i = start; i <= end; i++) {
            sum += data[i] & 0xFF;
        }
        return (byte) (sum & 0xFF);
    }


    /**
     * Listener callbacks run on this worker thread. The order is: .bin suffix check
     * (case-insensitive), stop inventory, battery of at least 20, file read, bootloader entry,
     * then 128-byte slices numbered from 1 with 50 ms between them. A null input throws inside the
     * try and is reported through onFailure.
     */
    public void updateModuleFirmwareAsync(String input, FirmwareUpdateListener listener) {
        new Thread(() -> {
            try {
                if (!input.toLowerCase(Locale.US).endsWith(".bin")) {
                    if (listener != null) {
                        listener.onFailure("file must be .bin");
                    }
                    return;
                }

                if (!stopInventory()) {
                    if (listener != null) {
                        listener.onFailure("stop inventory fail");
                    }
                    return;
                }

                // A level below 20, including any negative return, stops the update before the
                // file is read.
                int level = getBatteryLevel(0);
                if (level < 20) {
                    if (listener != null) {
                        listener.onFailure("battery level too low");
                    }
                    return;
                }
                Thread.sleep(500);
                Log.d(TAG, "updateModuleFirmwareAsync: fileName = " + input);
                byte[] firmware = ByteUtil.readFirmwareFile(
                        appContext,
                        input
                );
                if (firmware == null) {
                    if (listener != null) {
                        listener.onFailure("update module read firmware fail");
                    }
                    return;
                }
                // Short-circuits, so startBootLoaderRFID is skipped when readyToUpdateModule
                // fails.
                if (!readyToUpdateModule() || !startBootLoaderRFID()) {
                    if (listener != null) {
                        listener.onFailure("update module init fail");
                    }
                    return;
                }
                Thread.sleep(300);
                int totalSize = firmware.length;
                int offset = 0;
                int packetIndex = 1;
                Log.d(TAG, "Firmware size: " + totalSize + " bytes");
                // Slice firmware into packets
                while (offset < totalSize) {
                    int dataLen = Math.min(128, totalSize - offset);
                    // True for the slice that reaches the end: a 256-byte image sends two full
                    // slices, and the second one is marked last.
                    boolean last = (offset + dataLen >= totalSize);
                    byte[] data = Arrays.copyOfRange(
                            firmware,
                            offset,
                            offset + dataLen
                    );
                    boolean ok = updateModuleFirmwareSlice(
                            packetIndex,
                            data,
                            dataLen,
                            last
                    );
                    if (!ok) {
                        if (listener != null) {
                            listener.onFailure("update module send firmware slice fail");
                        }
                        return;
                    }
                    // 进度按本包发送前的偏移计算
                    if (listener != null) {
                        // For a 1000-byte image, the reports are 0, 12, 25 … 89, with one report
                        // for each of 8 slices; 100 is never reported before onSuccess.
                        int percent = (int) ((offset / (float) totalSize) * 100);
                        listener.onProgress(percent);
                    }
                    offset += dataLen;
                    packetIndex++;
                    Thread.sleep(50);
                }
                if (listener != null) {
                    listener.onSuccess();
                }
            } catch (Exception e) {
                String msg = e.getMessage();
                Log.e(TAG, "升级固件时发生异常", e);
                if (listener != null) {
                    listener.onFailure(msg);
                }
            }
        }).start();
    }

    /**
     * Runs on a worker thread, with every step stopping at the first failure. The package is
     * unpacked or located, the device version and file list are read, the lists are compared, and
     * only the differing files are sent. The last progress steps and onSuccess are posted to the
     * main thread after a fixed 30 or 65 second delay; no device reply is read after the send.
     */
    public void updateQ3000FirmwareAsync(String otaPath, FirmwareUpdateListener listener) {
        new Thread(() -> {
            String tempDir = null;
            String packageRoot = null;
            boolean needCleanup = false;
            try {
                Log.d(TAG, "updateQ3000FirmwareAsync: 开始升级，OTA包路径 = " + otaPath);

                // 检查文件类型
                if (!otaPath.toLowerCase(Locale.US).endsWith(".zip")) {
                    if (listener != null) {
                        listener.onFailure("file must be .zip");
                    }
                    return;
                }

                if (!stopInventory()) {
                    if (listener != null) {
                        listener.onFailure("stop inventory fail");
                    }
                    return;
                }

                // 检查是否是 zip 文件或目录
                boolean isZipFile = ContentUriUtil.isZipFile(otaPath);
                boolean isUri = ContentUriUtil.isContentUri(otaPath);
                packageRoot = otaPath;

                if (isZipFile) {
                    Log.d(TAG, "检测到zip文件，开始解压...");
                    if (listener != null) {
                        listener.onProgress(0);
                    }

                    // 解压 zip 到临时目录
                    tempDir = ContentUriUtil.unzipToTempDir(appContext, otaPath);
                    if (tempDir == null) {
                        Log.e(TAG, "zip file error");
                        if (listener != null) {
                            listener.onFailure("zip file error");
                        }
                        return;
                    }
                    // Set only after unzipping succeeds, so the finally block deletes only a
                    // directory this call created.
                    needCleanup = true;
                    packageRoot = tempDir;
                    Log.d(TAG, "zip文件已解压到: " + tempDir);

                    if (listener != null) {
                        listener.onProgress(5);
                    }
                } else {
                    // 不是 zip 文件，直接检查目录（支持 file:// 和 content:// Uri）
                    boolean exists = isUri ? ContentUriUtil.exists(appContext, otaPath)
                            : new File(otaPath).exists();
                    boolean isDirectory = isUri ? ContentUriUtil.isDirectory(appContext, otaPath)
                            : new File(otaPath).isDirectory();
                    if (isUri) {
                        Log.d(TAG, "检测到Content URI目录，exists=" + exists + ", isDirectory=" + isDirectory);
                    }

                    if (!exists || !isDirectory) {
                        String msg = "ota zip dir not found: " + otaPath;
                        Log.e(TAG, msg);
                        if (listener != null) {
                            listener.onFailure(msg);
                        }
                        return;
                    }
                }

                // Content URIs are used as given; file paths, including the unzip directory, go
                // through resolveOtaPackageRoot.
                if (!ContentUriUtil.isContentUri(packageRoot)) {
                    packageRoot = ContentUriUtil.resolveOtaPackageRoot(packageRoot);
                }

                // 获取设备版本信息
                String[] version = getQ3000Version();
                if (version == null || version.length != 2) {
                    Log.e(TAG, "无法获取设备版本信息");
                    if (listener != null) {
                        listener.onFailure("get q3000 version error");
                    }
                    return;
                }

                String btVersion = version[1]; // 蓝牙版本

                // 初始化OTA模式
                if (!initQ3000OTAMode()) {
                    if (listener != null) {
                        listener.onFailure("init ota mode error");
                    }
                    return;
                }
                // Fixed pause after entering OTA mode before the file list is requested.
                Thread.sleep(2000);

                // 获取设备文件列表
                if (!readyToGetFileList()) {
                    if (listener != null) {
                        listener.onFailure("ready to get file error");
                    }
                    return;
                }

                Log.d(TAG, "正在获取设备文件列表...");
                List<OTAFileInfo> deviceFiles = toGetQ3000UpdateFileList();
                if (deviceFiles == null || deviceFiles.isEmpty()) {
                    Log.e(TAG, "获取设备文件列表失败");
                    if (listener != null) {
                        listener.onFailure("获取设备文件列表失败");
                    }
                    return;
                }

                Log.d(TAG, "设备文件列表: " + deviceFiles.size() + " 个文件");

                // ========== 核心升级流程 ==========

                // 1. 读取本地升级包的文件列表
                Log.d(TAG, "正在读取本地升级包文件列表...");
                List<OTAFileInfo> packageFiles = OTACompareUtil.loadPackageFileList(appContext, packageRoot);
                if (packageFiles.isEmpty()) {
                    Log.e(TAG, "读取升级包文件列表失败");
                    if (listener != null) {
                        listener.onFailure("读取升级包文件列表失败");
                    }
                    return;
                }
                Log.d(TAG, "升级包文件列表: " + packageFiles.size() + " 个文件");

                // 2. 比较文件列表（处理蓝牙文件特殊逻辑）
                Log.d(TAG, "正在比较文件列表，设备蓝牙版本: " + btVersion);
                OTACompareUtil.CompareResult compareResult =
                        OTACompareUtil.compareFileLists(deviceFiles, packageFiles, btVersion);

                OTACompareUtil.printCompareResult(compareResult);

                // 3. 检查是否需要升级
                if (!compareResult.needsUpdate()) {
                    Log.d(TAG, "固件已是最新版本，无需升级");
                    if (listener != null) {
                        listener.onProgress(100);
                        listener.onSuccess();
                    }
                    return;
                }

                Log.d(TAG, "需要升级 " + compareResult.getTotalFileCount() + " 个文件");
                Log.d(TAG, "总大小: " + (compareResult.getTotalUpdateSize() / 1024) + " KB");

                // 4. 收集需要升级的文件（差分文件）
                List<OTAFileInfo> diffFiles = new ArrayList<>();
                diffFiles.addAll(compareResult.getNeedUpdate());
                diffFiles.addAll(compareResult.getNeedAdd());

                // 5. 读取差分文件数据
                Log.d(TAG, "正在收集差分文件数据...");
                Map<String, byte[]> need = new HashMap<>();

                // Reading every diff file here means that an unreadable package entry stops the
                // update with its path before readyToUpdateFirmware puts the device into update
                // mode.
                for (OTAFileInfo fileInfo : diffFiles) {
                    String zipPath = fileInfo.getZipFileName();
                    byte[] fileData = ContentUriUtil.readZippedFileFromPackage(appContext, packageRoot, zipPath);
                    if (fileData == null) {
                        String error = "读取差分文件失败: " + zipPath;
                        Log.e(TAG, error);
                        if (listener != null) {
                            listener.onFailure(error);
                        }
                        return;
                    }
                    need.put(fileInfo.getPath().substring(fileInfo.getPath().lastIndexOf('/') + 1), fileData);
                    Log.d(TAG, "收集文件: " + fileInfo.getPath().substring(fileInfo.getPath().lastIndexOf('/') + 1) + " (" + fileData.length + " bytes)");
                }

                // 6. 准备开始升级
                if (!readyToUpdateFirmware()) {
                    if (listener != null) {
                        listener.onFailure("ready update firmware error");
                    }
                    return;
                }

                // 7. 发送需要更新的文件数据
                boolean uploadSuccess = transmitQ3000FullPackageUpdate(
                        packageRoot, diffFiles, listener);

                if (!uploadSuccess) {
                    Log.d(TAG, "发送文件失败...");
                    if (listener != null) {
                        listener.onFailure("发送文件失败");
                    }
                    return;
                }
                // 8. 发送完成，等待设备确认升级完成
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Log.d(TAG, "等待升级完成确认...");

                if (listener != null) {
                    mainHandler.post(() -> listener.onProgress(95));
                }

                // 如果蓝牙文件需要更新，可能需要更长时间
                long waitTime = compareResult.isNeedUpdateBluetooth() ? 65000 : 30000;

                long progressStep = waitTime / 5;
                for (int i = 1; i <= 5; i++) {
                    // A fresh final copy per iteration gives each posted task its own value.
                    final int progress = 95 + i;
                    mainHandler.postDelayed(() -> {
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }, i * progressStep);
                }

                mainHandler.postDelayed(() -> {
                    if (listener != null) {
                        Log.d(TAG, "Q3000固件升级完成！");
                        listener.onSuccess();
                    }
                }, waitTime);

            } catch (Exception e) {
                Log.e(TAG, "升级固件时发生异常", e);
                if (listener != null) {
                    listener.onFailure("升级固件时发生异常" + e);
                }
            } finally {
                // 清理临时解压目录
                if (needCleanup && tempDir != null) {
                    Log.d(TAG, "清理临时解压目录: " + tempDir);
                    try {
                        ContentUriUtil.deleteDirectory(new File(tempDir));
                    } catch (Exception e) {
                        Log.e(TAG, "清理临时目录失败", e);
                    }
                }
            }
        }).start();
    }

    // ========== 工具方法 ==========


    /**
     * 只支持整包发送（升级包整体发送）
     */
    private boolean transmitQ3000FullPackageUpdate(
            String packagePath,
            List<OTAFileInfo> needUpdateFiles,
            FirmwareUpdateListener listener) {

        // 1. 创建临时目录用于解压差分文件
        String tempRoot = packagePath + "/extract_temp_" + System.currentTimeMillis();
        File tempDir = new File(tempRoot);
        String finalZipPath = packagePath + "/final_update_package.zip";
        try {
            tempDir.mkdirs();

            // 2. 解压差分文件到临时目录
            for (OTAFileInfo fileInfo : needUpdateFiles) {
                String zipPath = fileInfo.getZipFileName();
                byte[] fileData = ContentUriUtil.readZippedFileFromPackage(appContext, packagePath, zipPath);

                if (fileData != null) {
                    // 在临时目录中创建文件
                    String targetPath = fileInfo.getPath().substring(1); // 去掉开头的/
                    File targetFile = new File(tempDir, targetPath);
                    // A path such as "/../x" becomes "../x", resolves outside the temp directory
                    // and aborts the whole send.
                    if (!isInsideDirectory(tempDir, targetFile)) {
                        Log.w(TAG, "差分文件路径无效: " + fileInfo.getPath());
                        return false;
                    }
                    targetFile.getParentFile().mkdirs();

                    try (FileOutputStream fos = new FileOutputStream(targetFile)) {
                        fos.write(fileData);
                    }
                    Log.d(TAG, "写入差分文件: " + targetFile.getAbsolutePath() + " (" + fileData.length + " bytes)");
                } else {
                    Log.w(TAG, "差分文件读取失败: " + zipPath);
                    return false;
                }
            }

            // The ACK byte is sent once without waiting, then again while waiting for a reply; a
            // null reply aborts before any zip is built.
            sendCustomCommandAsync(new byte[] {6});

            byte[] response = sendCustomCommandSync(new byte[] {6});
            if (response == null) {
                Log.e(TAG, "等待ACK超时");
                return false;
            }

            Log.d(TAG, "差分文件解压完成，总文件数=" + ContentUriUtil.countRegularFiles(tempDir) +
                    ", 总大小=" + ContentUriUtil.calculateDirectorySize(tempDir) + " bytes");

            // 3. 将整个临时目录打包成ZIP
            File finalZipFile = new File(finalZipPath);
            // Removes a zip left from an earlier run so zipDirectory starts from nothing.
            if (finalZipFile.exists()) {
                finalZipFile.delete();
            }

            // 压缩整个目录
            ByteUtil.zipDirectory(tempRoot, finalZipPath);
            File xx = new File(finalZipPath);
            boolean exists = xx.exists();
            Log.e("DEBUG", "ZIP文件是否存在: " + exists);
            Log.e("DEBUG", "ZIP文件大小: " + xx.length() + " bytes");
            Log.e("DEBUG", "ZIP文件路径: " + xx.getAbsolutePath());

            // The file name sent to the device is derived from the zip's content, so identical
            // content always gets the same name.
            String needUpdateName = ByteUtil.getSHA1(new File(finalZipPath)) + ".zip";
            Log.d(TAG, "生成最终升级包: " + needUpdateName +
                    " 大小: " + (new File(finalZipPath).length() / 1024) + " KB");

            if (listener != null) {
                listener.onProgress(40);
            }

            // 4. 发送这个合并后的ZIP包
            boolean success = transmitSingleZipFile(needUpdateName, ByteUtil.readFile(new File(finalZipPath)), listener);

            // 5. 清理临时文件
            ByteUtil.deleteDirectory(tempDir);
            new File(finalZipPath).delete();

            if (!success) {
                Log.e(TAG, "最终升级包发送失败");
                return false;
            }

            Log.d(TAG, "整包升级完成，设备即将重启");
            return true;

        } catch (Exception e) {
            Log.e(TAG, "整包升级异常", e);
            return false;
        } finally {
            try {
                ByteUtil.deleteDirectory(tempDir);
                new File(finalZipPath).delete();
            } catch (Exception e) {
                Log.e(TAG, "清理临时文件失败", e);
            }
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the prefix check. Appending the
     * separator rejects the directory itself and siblings that share a prefix: base "/d/t" with
     * target "/d/t2/f" fails. An IOException propagates to the caller's catch.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String target = file.getCanonicalPath();
        return target.startsWith(base + File.separator);
    }

    /**
     * Removes a 17-byte leading header and a 2-byte trailer from a device reply. Example: a
     * 152-byte reply yields a 133-byte packet, which is exactly the 3 + 128 + 2 bytes that
     * toGetQ3000UpdateFileList needs to take one 128-byte block. Replies under 20 bytes, or any
     * exception, give null.
     */
    private byte[] parseYmodemPacket(byte[] rawData) {
        try {
            if (rawData.length < 20) {
                Log.e(TAG, "OTA文件列表响应数据长度不足");
                return null;
            }
            int ymodemDataLen = rawData.length - 2 - 17;
            if (ymodemDataLen <= 0) {
                Log.e(TAG, "Ymodem数据长度错误");
                return null;
            }

            byte[] ymodemPacket = new byte[ymodemDataLen];
            System.arraycopy(rawData, 17, ymodemPacket, 0, ymodemPacket.length);

            Log.d(TAG, "提取Ymodem数据包，长度: " + ymodemPacket.length + " bytes");
            Log.d(TAG, "Ymodem包类型: 0x" + String.format("%02X", ymodemPacket[0]));

            return ymodemPacket;

        } catch (Exception e) {
            Log.e(TAG, "处理OTA Ymodem响应异常", e);
            return null;
        }
    }

    /**
     * Step 0 sends byte 67 and waits for a reply. Step 1 sends ACK without waiting, pauses 50 ms,
     * then sends 67 again. Later steps send ACK and wait. Each reply of at least 133 payload bytes
     * contributes bytes 3..130 to the manifest. A 0x04 first byte or an unparsable reply ends the
     * transfer, and a null reply fails the whole call.
     */
    public List<OTAFileInfo> toGetQ3000UpdateFileList() {

        ByteArrayOutputStream manifestData = new ByteArrayOutputStream();

        try {
            Log.d(TAG, "=== 开始获取设备文件列表 ===");

            if (!getQ3000UpdateFileList()) {
                return null;
            }

            Thread.sleep(500);
            sendCustomCommandAsync(new byte[] {67});

            boolean transferSuccess = false;
            int packetNumber = 0;
            Thread.sleep(500);

            byte[] command = new byte[] {67};
            byte[] ACK = new byte[] {6};

            while (!transferSuccess) {
                long startTime = System.currentTimeMillis();
                long timeout = 8000;
                byte[] response = null;
                // An exception from one exchange is swallowed and the same step is retried while
                // the 8-second window lasts; the outer loop then opens a new window.
                while (System.currentTimeMillis() - startTime < timeout) {
                    try {
                        if (packetNumber == 0) {
                            Log.e(TAG, "开始发送第0包...");
                            response = sendCustomCommandSync(command);
                            Log.e(TAG, "发送完成第0包..." + Arrays.toString(response));
                        }else if (packetNumber==1) {
                            sendCustomCommandAsync(ACK);
                            Thread.sleep(50);
                            response = sendCustomCommandSync(command);
                        }else{
                            response = sendCustomCommandSync(ACK);
                        }
                        if (response != null) {
                            packetNumber++;
                            byte[] ymodemData = parseYmodemPacket(response);
                            if (ymodemData != null && ymodemData[0] != 0x04) {
                                if (ymodemData.length >= 3 + 128 + 2) {
                                    byte[] contentData = new byte[128];
                                    System.arraycopy(ymodemData, 3, contentData, 0, 128);
                                    manifestData.write(contentData);
                                }
                                continue;
                            }
                            // 收到 EOT 或无法解析的包时结束传输
                            transferSuccess = true;
                            break;
                        }
                        Log.e(TAG, "数据包无效");
                        return null;
                    } catch (Exception e) {
                        // 忽略异常，继续重试
                    }
                }
            }

            byte[] fileData = manifestData.toByteArray();
            // trim drops leading and trailing characters at or below space, such as NUL fill in
            // the last 128-byte block, before the text is parsed.
            String manifestContent = new String(fileData, StandardCharsets.UTF_8).trim();
            List<OTAFileInfo> result = YmodemProtocol.parseManifestContent(manifestContent);

            Log.d(TAG, "=== 文件列表获取成功，共 " + result.size() + " 个文件 ===");
            return result;

        } catch (Exception e) {
            Log.e(TAG, "获取文件列表异常", e);
            return null;
        }
    }

    /**
     * Sends the file-info packet, then 128-byte blocks numbered from 1 that each need a non-null
     * reply; the last block keeps its short length. End-of-transmission is then sent twice, 300 ms
     * apart, without waiting for a reply. Progress runs from 10 to 95: for 1000 bytes the first
     * block reports 20 and the last reports 95.
     */
    private boolean transmitSingleZipFile(String zipFileName, byte[] zipData, FirmwareUpdateListener listener) {
        try {
            Log.d(TAG, "=== 开始整包升级: " + zipFileName + " (" + zipData.length + " bytes) ===");

            byte[] fileInfoPacket = YmodemProtocol.buildFileInfoPacket(zipFileName, zipData.length);

            byte[] zeroResp = sendCustomCommandSync(fileInfoPacket);
            if (zeroResp == null) {
                Log.e(TAG, "第0包未收到确认");
                return false;
            }
            if (listener != null) {
                listener.onProgress(10);
            }

            int offset = 0;
            int packetNumber = 1;

            while (offset < zipData.length) {
                int blockLen = Math.min(128, zipData.length - offset);
                byte[] block = new byte[blockLen]; // 使用实际长度
                System.arraycopy(zipData, offset, block, 0, blockLen);

                byte[] dataPacket = YmodemProtocol.buildYmodem128Packet(packetNumber, block);
                byte[] ack = sendCustomCommandSync(dataPacket);
                if (ack == null) {
                    Log.e(TAG, "数据包 #" + packetNumber + " 未收到 ACK");
                    return false;
                }

                offset += blockLen;
                packetNumber++;

                int progress = (int) ((float) offset / zipData.length * 85.0f) + 10;
                if (listener != null) {
                    listener.onProgress(progress);
                }

            }

            // These sends are asynchronous, so success here means the data blocks were
            // acknowledged, not that the device finished flashing.
            sendCustomCommandAsync(new byte[] {4});
            Thread.sleep(300);
            sendCustomCommandAsync(new byte[] {4});

            Log.d(TAG, "=== 整包升级发送完成！设备开始烧录 ===");
            return true;

        } catch (Exception e) {
            Log.e(TAG, "整包升级异常", e);
            if (listener != null) {
                listener.onFailure("升级异常");
            }
            return false;
        }
    }


    /**
     * A static nested class with an explicit back reference. onConnected hands the current
     * connector's BLE writer to initBle before telling the caller, so native code can send data as
     * soon as the caller hears of the connection.
     */
    private static class InternalConnectionStateListener implements BluetoothConnector.ConnectionStateListener {
        private final UHFJNI outer;
        InternalConnectionStateListener(UHFJNI outer) {
            this.outer = outer;
        }

        @Override
        public void onConnected() {
            outer.initBle(outer.bluetoothConnector.getBleWriter());

            if (outer.connectionListener != null) {
                outer.connectionListener.onConnected();
            }
        }

        @Override
        public void onConnectionFailed() {
            if (outer.connectionListener != null) {
                outer.connectionListener.onConnectionFailed();
            }
        }

        @Override
        public void onDisconnected() {
            if (outer.connectionListener != null) {
                outer.connectionListener.onDisconnected();
            }
        }
    }

    /**
     * Forwards every received chunk unchanged to native code, which does the frame parsing.
     */
    private static class InternalDataListener implements BluetoothConnector.BluetoothDataListener {
        private final UHFJNI outer;

        InternalDataListener(UHFJNI outer) {
            this.outer = outer;
        }

        @Override
        public void onDataReceived(byte[] data) {
            Log.e(TAG, "onDataReceived: 收到蓝牙数据，长度=" + (data != null ? data.length : "null"));
            outer.onBleDataReceived(data);
        }
    }

    /**
     * Forwards every callback to externalListener when it is set. For current_mode, the cache is
     * updated first, so getCurrentWorkMode already returns the new mode when the caller's
     * onSysEvent runs.
     */
    private static class InternalUHFListener implements UHFListener {
        private final UHFJNI outer;

        InternalUHFListener(UHFJNI outer) {
            this.outer = outer;
        }

        @Override
        public void onReportFrame(String[] frames) {
            if (outer.externalListener != null) {
                outer.externalListener.onReportFrame(frames);
            }
        }

        @Override
        public void onSysEvent(String event, int state) {
            Log.e(TAG, "onSysEvent: " + event + " " + state);
            if ("current_mode".equals(event)) {
                outer.handleWorkModeChanged(state);
            }
            if (outer.externalListener != null) {
                outer.externalListener.onSysEvent(event, state);
            }
        }

        @Override
        public void onBatteryLevel(int percent) {
            if (outer.externalListener != null) {
                outer.externalListener.onBatteryLevel(percent);
            }
        }

        @Override
        public void onKeyEvent(boolean pressed) {
            if (outer.externalListener != null) {
                outer.externalListener.onKeyEvent(pressed);
            }
        }

        @Override
        public void onScanResult(String epc) {
            if (outer.externalListener != null) {
                outer.externalListener.onScanResult(epc);
            }
        }
    }
}
