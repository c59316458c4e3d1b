/*
 * Connects to a BLE reader over GATT, subscribes to its notifications and negotiates the MTU
 * before reporting the link ready. Setup is a callback chain: a state change starts discovery,
 * then the command characteristic (if present) is subscribed, then the read characteristic, and
 * then a 512-byte MTU is requested. Service, notification and MTU flags must all be set before
 * isConnected turns true and onConnected fires once. All GATT callbacks except write completion
 * drop events from a gatt that is no longer current. Writes go through the BluetoothWriter, and
 * notifications reach the data listener as copies.
 */
package com.lorrevan.uhfapi;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

import com.lorrevan.uhfapi.interfaces.BluetoothWriter;

import java.util.UUID;

public class BluetoothConnector {
    private static final String TAG = "BluetoothConnector";

    /**
     * Descriptor written with the enable value to turn on notifications or indications for a
     * characteristic.
     */
    public static final UUID CCCD_UUID =
            UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    // BLE UUID
    public static final UUID SERVICE_UUID =
            UUID.fromString("2445314a-a1d4-4874-b4d1-fdfb6f501485");
    public static final UUID CHAR_WRITE_UUID =
            UUID.fromString("bf83f3f1-399a-414d-9035-ce64ceb3ff67");
    public static final UUID CHAR_READ_UUID =
            UUID.fromString("bf83f3f2-399a-414d-9035-ce64ceb3ff67");
    public static final UUID CHAR_CMD_UUID =
            UUID.fromString("bf83f3f3-399a-414d-9035-ce64ceb3ff67");

    /**
     * Volatile so the writer, called from any thread, sees the values that the GATT callbacks set.
     */
    private volatile BluetoothGatt bluetoothGatt;
    private volatile BluetoothGattCharacteristic writeChar;
    private BluetoothGattCharacteristic readChar;
    private BluetoothGattCharacteristic cmdChar;

    /**
     * Becomes true only after all three readiness flags are set; the writer refuses to send while
     * it is false.
     */
    private volatile boolean isConnected = false;
    /**
     * Readiness flags for the setup chain, all cleared by resetConnectionState. mtuRequested marks
     * that this connection sent its own MTU request, and readyNotified limits onConnected to one
     * call per connection.
     */
    private boolean serviceReady = false;
    private boolean notificationReady = false;
    private boolean mtuRequested = false;
    private boolean mtuReady = false;
    private boolean readyNotified = false;

    private ConnectionStateListener stateListener;
    private BluetoothDataListener dataListener;

    /**
     * One writer lives as long as the connector. It reads the current gatt and characteristic at
     * each write, so it stays usable across reconnects.
     */
    private final BluetoothWriter bleWriter = new InternalBleWriter(this);

    // -------------------------------
    // 【开启 Notify + 设置 MTU】
    // -------------------------------
    @SuppressLint("MissingPermission")
    private void enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic chr, boolean subscribeCmdThenRead) {
        // A characteristic that is missing, supports neither notify nor indicate, or has no CCCD
        // is skipped rather than failing setup. The command step moves on to the read
        // characteristic, and the read step moves on to the MTU stage.
        if (chr == null) {
            if (subscribeCmdThenRead) {
                subscribeToReadChar(gatt);
            } else {
                finishConnectionSetup();
            }
            return;
        }

        int properties = chr.getProperties();
        boolean supportsNotify = (properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0;
        boolean supportsIndicate = (properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
        if (!supportsNotify && !supportsIndicate) {
            Log.e(TAG, "特征不支持通知: " + chr.getUuid());
            if (subscribeCmdThenRead) {
                subscribeToReadChar(gatt);
            } else {
                finishConnectionSetup();
            }
            return;
        }

        // This enables local delivery only; the device sends changes after the descriptor write
        // below succeeds.
        gatt.setCharacteristicNotification(chr, true);

        BluetoothGattDescriptor descriptor = chr.getDescriptor(CCCD_UUID);
        if (descriptor == null) {
            Log.e(TAG, "未找到 CCCD 描述符: " + chr.getUuid());
            if (subscribeCmdThenRead) {
                subscribeToReadChar(gatt);
            } else {
                finishConnectionSetup();
            }
            return;
        }

        // Notify is chosen when the characteristic supports both notify and indicate.
        if (supportsNotify) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        } else {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        }
        // The chain continues in onDescriptorWrite, which picks the next step by the
        // characteristic's UUID.
        gatt.writeDescriptor(descriptor);
    }

    private void finishConnectionSetup() {
        if (bluetoothGatt == null) {
            Log.e(TAG, "蓝牙订阅完成但GATT为空");
            notifyConnectionFailed();
            return;
        }

        // This is set once the chain reaches this point, even if one or both subscriptions were
        // skipped or failed.
        notificationReady = true;
        Log.e(TAG, "蓝牙订阅完成，开始设置 MTU");
        // onMtuChanged ignores any callback while this is false.
        mtuRequested = bluetoothGatt.requestMtu(512);
        if (!mtuRequested) {
            Log.e(TAG, "MTU 请求发送失败");
            notifyConnectionFailed();
        }
    }

    /**
     * Runs after a successful MTU change. It fires onConnected only when service, notification and
     * MTU are all ready, and at most once until the state is reset.
     */
    private void maybeNotifyConnectedReady() {
        if (readyNotified) {
            return;
        }

        if (!serviceReady || !notificationReady || !mtuReady) {
            Log.d(TAG, "蓝牙尚未完全就绪: service=" + serviceReady
                    + ", notification=" + notificationReady
                    + ", mtu=" + mtuReady);
            return;
        }

        isConnected = true;
        readyNotified = true;
        notifyConnectedReady();
    }

    private void notifyConnectedReady() {
        Log.e(TAG, "蓝牙连接就绪，MTU 设置完成，可以开始通信！");
        if (stateListener != null) {
            stateListener.onConnected();
        }
    }

    private void notifyConnectionFailed() {
        if (stateListener != null) {
            stateListener.onConnectionFailed();
        }
    }

    /** Disconnects and closes the current gatt, if there is one, and forgets it. */
    @SuppressLint("MissingPermission")
    private void closeGatt() {
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
    }

    /**
     * Closes the gatt only if it is still the current one, so a failure on a stale gatt does not
     * close a newer one; the listener is told either way.
     */
    private void closeGattAndNotifyFailed(BluetoothGatt gatt) {
        if (bluetoothGatt == gatt) {
            closeGatt();
        }
        notifyConnectionFailed();
    }

    private void notifyDisconnected() {
        isConnected = false;
        resetConnectionState();
        if (stateListener != null) {
            stateListener.onDisconnected();
        }
    }

    /**
     * Clears every readiness flag so the next connection runs its setup chain from the start.
     */
    private void resetConnectionState() {
        isConnected = false;
        serviceReady = false;
        notificationReady = false;
        mtuRequested = false;
        mtuReady = false;
        readyNotified = false;
    }

    /**
     * Second subscription step; without a read characteristic it goes straight to the MTU stage.
     */
    private void subscribeToReadChar(BluetoothGatt gatt) {
        if (readChar != null) {
            enableNotification(gatt, readChar, false);
        } else {
            finishConnectionSetup();
        }
    }

    // -------------------------------
    // 【连接设备】
    // -------------------------------
    @SuppressLint("MissingPermission")
    public boolean connectToDevice(BluetoothDevice device, Context context) {
        Log.e(TAG, "connectToDevice: 开始连接设备 - " + device.getName() + " | " + device.getAddress());

        if (context == null) {
            Log.e(TAG, "connectToDevice: 参数无效 - device=" + device + ", context=" + context);
            return false;
        }

        // The previous gatt is closed and the flags cleared first, so the old gatt's callbacks
        // fail the current-gatt check and cannot mark the new link ready.
        closeGatt();
        resetConnectionState();

        Log.e(TAG, "connectToDevice: 正在连接蓝牙设备: " + device.getName() + " | " + device.getAddress());
        // autoConnect is false. The return value only says whether a gatt object was created; the
        // link's readiness is reported later through the state listener.
        bluetoothGatt = device.connectGatt(context, false, new InternalGattCallback(this));
        return bluetoothGatt != null;
    }

    @SuppressLint("MissingPermission")
    public void disconnect() {
        // Because the field is now null, a later disconnect callback from the closed gatt fails
        // the current-gatt check.
        closeGatt();

        notifyDisconnected();

        writeChar = null;
        isConnected = false;

        Log.e(TAG, "disconnect: 蓝牙已断开");
    }

    public BluetoothWriter getBleWriter() {
        return bleWriter;
    }

    public void setBluetoothDataListener(BluetoothDataListener dataListener) {
        this.dataListener = dataListener;
    }

    public void setConnectionStateListener(ConnectionStateListener listener) {
        this.stateListener = listener;
    }

    // --------------------------------------------------------
    // 内部 GATT 回调类（负责 Characteristic 通知、MTU）
    // --------------------------------------------------------
    private static class InternalGattCallback extends BluetoothGattCallback {
        private final BluetoothConnector outer;

        InternalGattCallback(BluetoothConnector outer) {
            this.outer = outer;
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Callbacks from a gatt that has been replaced or closed are dropped.
            if (outer.bluetoothGatt != gatt) {
                Log.w(TAG, "忽略旧GATT连接状态回调");
                return;
            }

            if (newState == BluetoothProfile.STATE_CONNECTED) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // The result arrives in onServicesDiscovered, the next step of setup.
                    gatt.discoverServices();
                } else {
                    Log.e(TAG, "蓝牙连接失败，status=" + status);
                    outer.isConnected = false;
                    if (outer.bluetoothGatt == gatt) {
                        gatt.close();
                        outer.bluetoothGatt = null;
                    }
                    outer.notifyConnectionFailed();
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Log.e(TAG, "蓝牙已断开，status=" + status);
                outer.isConnected = false;
                if (outer.bluetoothGatt == gatt) {
                    gatt.close();
                    outer.bluetoothGatt = null;
                }
                outer.notifyDisconnected();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Log.e(TAG, "InternalGattCallback.onServicesDiscovered: status=" + status);

            if (outer.bluetoothGatt != gatt) {
                Log.w(TAG, "忽略旧GATT服务发现回调");
                return;
            }

            // A failed discovery, a missing service or a missing write characteristic each close
            // this gatt and report onConnectionFailed.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                outer.closeGattAndNotifyFailed(gatt);
                return;
            }

            BluetoothGattService service = gatt.getService(SERVICE_UUID);
            if (service == null) {
                Log.e(TAG, "未找到服务: " + SERVICE_UUID);
                outer.closeGattAndNotifyFailed(gatt);
                return;
            }

            // Only the write characteristic is required. The read and command characteristics are
            // optional and are used only for notification subscriptions.
            outer.writeChar = service.getCharacteristic(CHAR_WRITE_UUID);
            outer.cmdChar = service.getCharacteristic(CHAR_CMD_UUID);
            outer.readChar = service.getCharacteristic(CHAR_READ_UUID);

            if (outer.writeChar == null) {
                outer.closeGattAndNotifyFailed(gatt);
                return;
            }

            outer.isConnected = false; // 等 MTU 设置完成后再置为 true
            outer.serviceReady = true;

            if (outer.cmdChar != null) {
                outer.enableNotification(gatt, outer.cmdChar, true); // 先订阅 CMD，再订阅数据 Read
            } else {
                outer.subscribeToReadChar(gatt);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (outer.bluetoothGatt != gatt) {
                Log.w(TAG, "忽略旧GATT描述符写入回调");
                return;
            }

            if (status == BluetoothGatt.GATT_SUCCESS) {
                UUID uuid = descriptor.getCharacteristic().getUuid();
                Log.e(TAG, "描述符写入成功: " + uuid);
                // Success on the command descriptor moves on to the read characteristic, and
                // success on the read descriptor moves on to the MTU stage. Any other UUID
                // advances nothing.
                if (uuid.equals(CHAR_CMD_UUID)) {
                    // CMD 通知开启成功，继续订阅数据通道
                    outer.subscribeToReadChar(gatt);
                } else if (uuid.equals(CHAR_READ_UUID)) {
                    outer.finishConnectionSetup();
                }
            } else {
                // A failed descriptor write still advances the chain, so a subscription failure
                // never blocks the MTU stage.
                if (descriptor.getCharacteristic().getUuid().equals(CHAR_CMD_UUID)) {
                    // CMD 通道失败，不阻塞数据通道
                    outer.subscribeToReadChar(gatt);
                } else {
                    outer.finishConnectionSetup();
                }
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            if (outer.bluetoothGatt != gatt) {
                Log.w(TAG, "忽略旧GATT MTU回调");
                return;
            }

            // Ignores MTU changes this connection did not request, such as one that arrives before
            // finishConnectionSetup.
            if (!outer.mtuRequested) {
                Log.w(TAG, "忽略非本次请求的MTU回调: mtu=" + mtu + ", status=" + status);
                return;
            }

            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.e(TAG, "MTU 设置成功: " + mtu);
                // High priority is requested on each successful MTU change, before readiness is
                // evaluated.
                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);  // 高优先级
                outer.mtuReady = true;
                outer.maybeNotifyConnectedReady();
            } else {
                Log.e(TAG, "MTU 设置失败: " + status);
                // An MTU failure ends the connection, unlike a failed subscription, which only
                // skips that characteristic.
                outer.closeGattAndNotifyFailed(gatt);
            }
        }

        // 数据接收
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic chr) {
            if (outer.bluetoothGatt != gatt) {
                return;
            }

            // Null or empty values are dropped. The copy keeps the listener's array unaffected
            // when the characteristic's value is next set.
            byte[] data = chr.getValue();

            if (data != null && data.length > 0) {
                if (outer.dataListener != null) {
                    byte[] safeCopy = data.clone();   // 复制一份再交给监听器
                    outer.dataListener.onDataReceived(safeCopy);
                }
            }
        }


        // 写完成
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic chr, int status) {
            // Write completion has no current-gatt check and only logs failures; nothing in this
            // class waits on it.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Log.w(TAG, "写失败，status=" + status);
            }
        }
    }

    // --------------------------------------------------------
    // 内部 bleWriter
    // --------------------------------------------------------
    private static class InternalBleWriter implements BluetoothWriter {
        private final BluetoothConnector outer;

        InternalBleWriter(BluetoothConnector outer) {
            this.outer = outer;
        }

        @Override
        public void write(byte[] data) {
            // Each shared field is read once into a local, so the checks and the write use the
            // same values even if a callback changes them meanwhile.
            BluetoothGattCharacteristic chr = outer.writeChar;
            BluetoothGatt gatt = outer.bluetoothGatt;
            boolean connected = outer.isConnected;
            if (chr == null || gatt == null || !connected) {
                Log.e(TAG, "BLE 写入失败: writeChar="
                        + (chr != null)
                        + ", gatt=" + (gatt != null)
                        + ", connected=" + connected);
                return;
            }

            chr.setValue(data);
            // No-response writes get no acknowledgement from the device. The boolean only says
            // whether the request was started, and failures are logged, not thrown.
            chr.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);

            boolean result = gatt.writeCharacteristic(chr);

            Log.d(TAG, "BLE 写入请求 result=" + result + ", length=" + (data != null ? data.length : 0));
        }
    }

    /**
     * Receives every non-empty notification from any subscribed characteristic, command or read,
     * without telling them apart.
     */
    public interface BluetoothDataListener {
        void onDataReceived(byte[] data);
    }

    /**
     * onConnected fires once per setup after the MTU is set, onConnectionFailed fires on any setup
     * failure, and onDisconnected fires on link loss or disconnect().
     */
    public interface ConnectionStateListener {
        void onConnected();
        void onConnectionFailed();
        void onDisconnected();
    }
}
