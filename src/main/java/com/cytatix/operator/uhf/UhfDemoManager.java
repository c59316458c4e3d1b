/*
 * Wraps one UHF RFID reader from the UHF SDK. It registers the two device drivers once per
 * process, builds and connects a reader over serial, Bluetooth or a system service, and starts and
 * stops tag inventory. Each connect first tears down the previous reader, so an instance holds at
 * most one reader at a time. Inventory starts go through requireReader(), which throws until a
 * connect has assigned a reader, while stopInventory() and setRfidWorkMode() do not throw when
 * there is no reader.
 */
package com.cytatix.operator.uhf;

import android.content.Context;

import com.lorrevan.uhf.DeviceType;
import com.lorrevan.uhf.TransportType;
import com.lorrevan.uhf.UHFSDK;
import com.lorrevan.uhf.api.UHFListener;
import com.lorrevan.uhf.api.UHFReader;
import com.lorrevan.uhf.api.config.BluetoothConfig;
import com.lorrevan.uhf.api.config.SerialConfig;
import com.lorrevan.uhf.api.model.InventoryConfig;
import com.lorrevan.uhf.api.model.InventoryMode;
import com.lorrevan.uhf.api.model.WorkMode;
import com.lorrevan.uhf.idatatseries.IdataTSeriesUHF;
import com.lorrevan.uhf.q3000.Q3000UHF;
import com.lorrevan.uhf.sdk.ReaderBuilder;

import java.util.regex.Pattern;

import app.logger.AppLog;

/**
 * UHF Demo 的 SDK 调用胶水层。
 * 所有和 iDATA SDK 打交道的 API 都集中在这里。
 */
public final class UhfDemoManager {

    /**
     * Accepts six colon-separated hex pairs, such as 01:23:45:67:89:AB, in either letter case.
     */
    private static final Pattern macPattern =
            Pattern.compile("^([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}$");

    /**
     * Static and guarded by the synchronized registerDrivers(), so registration happens once for
     * all instances.
     */
    private static boolean driversRegistered = false;
    private static boolean stopped = false;

    private final Context context;
    private UHFReader reader;

    public UhfDemoManager(Context context) {
        this.context = context;
    }

    // ==================== 驱动注册 ====================

    public static synchronized void registerDrivers() {
        if (!driversRegistered) {
            IdataTSeriesUHF.register();
            Q3000UHF.register();
            driversRegistered = true;
        }
    }

    // ==================== 连接管理 ====================

    public void connect(DeviceType deviceType, TransportType transportType, String serialPort, int baudRate, String bluetoothMac, UHFListener listener) throws Exception {
        // Releases any existing reader first. If building or connecting below fails, the reader
        // field may still hold the new reader, which the next disconnect() cleans up.
        disconnect();
        ReaderBuilder builder = UHFSDK.newReader(context)
                .listener(listener)
                .device(deviceType);
        if (transportType == TransportType.SERIAL) {
            reader = builder.transport(TransportType.SERIAL, new SerialConfig(serialPort, baudRate)).build();
        } else if (transportType == TransportType.BLUETOOTH) {
            // bluetoothMac must be non-null on this path. A value that does not match the pattern
            // is rejected before any reader is built.
            if (!macPattern.matcher(bluetoothMac).matches()) {
                throw new IllegalArgumentException("蓝牙 MAC 格式错误");
            }
            reader = builder.transport(TransportType.BLUETOOTH, new BluetoothConfig(bluetoothMac, null)).build();
        } else {
            reader = builder.transport(TransportType.SYSTEM_SERVICE).build();
        }
        reader.connect();
    }

    public void connectBluetooth(String mac, UHFListener listener) throws Exception {
        registerDrivers();
        // The serial port and baud rate arguments are ignored here, since only the SERIAL branch
        // reads them.
        connect(Q3000UHF.DEVICE_TYPE, TransportType.BLUETOOTH, "", 0, mac, listener);
    }

    public void connectSystemService(UHFListener listener) throws Exception {
        registerDrivers();
        connect(IdataTSeriesUHF.DEVICE_TYPE, TransportType.SYSTEM_SERVICE, "", 0, "", listener);
    }

    public void disconnect() throws Exception {
        if (reader == null) {
            return;
        }
        // A failed stopInventory is swallowed so that disconnect is still attempted.
        try {
            if (reader.isConnected()) {
                try {
                    reader.stopInventory();
                } catch (Exception ignored) {
                }
            }
            reader.disconnect();
        } finally {
            // Runs even when disconnect throws, so the manager always ends up with no reader and
            // can connect again.
            reader = null;
        }
    }

    // ==================== 盘点 ====================

    /** 为 true 时使用自定义的 MULTI 盘点参数，否则使用 InventoryConfig.defaultMulti() */
    private InventoryConfig buildInventoryConfig(boolean customConfig) {
        if (!customConfig) {
            return InventoryConfig.defaultMulti();
        }
        // A MULTI-mode config with fixed parameters, used instead of the SDK default when
        // customConfig is true.
        return new InventoryConfig(InventoryMode.MULTI, null, true, false, 1, 0, 6, false);
    }

    /** 切换到 RFID 工作模式 */
    public void setRfidWorkMode() {
        // Catching Throwable also covers the IllegalStateException from requireReader, so this
        // never throws; failures are only logged.
        try {
            requireReader().setWorkMode(WorkMode.RFID);
        } catch (Throwable e) {
            AppLog.logInfoArgs("UhfDemoManager", "切换RFID工作模式失败（忽略）：%s", e.getMessage());
        }
    }

    /**
     * 启动盘点：先预停止当前盘点并等待 300ms，再开始盘点。
     */
    public void startInventory2(boolean customConfig) throws Exception {
        UHFReader reader = requireReader();
        // If stopInventory throws, the 300 ms wait is skipped. An interrupt during the wait
        // restores the interrupt flag, and inventory still starts.
        try {
            reader.stopInventory();
            Thread.sleep(300);
        } catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            AppLog.logInfoArgs("UhfDemoManager", "开盘点前的预停止失败（忽略）：%s", e.getMessage());
        }
        reader.startInventory(buildInventoryConfig(customConfig));
    }

    public void stopInventory() throws Exception {
        // Does nothing when there is no connected reader, unlike the start methods, which throw.
        if (reader != null && reader.isConnected()) {
            reader.stopInventory();
        }
    }

    public void startInventory(boolean customConfig) throws Exception {
        requireReader().startInventory(buildInventoryConfig(customConfig));
    }

    private UHFReader requireReader() {
        // Thrown whenever no connect has succeeded in assigning a reader, or after disconnect().
        if (reader == null) throw new IllegalStateException("请先连接");
        return reader;
    }
}
