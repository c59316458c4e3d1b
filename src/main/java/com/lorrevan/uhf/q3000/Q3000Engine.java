/*
 * Adapts the UHFJNI native reader to the UHFEngine contract over a serial or Bluetooth link. A
 * caller must attach a context and options first, then connect. Connect sets up the native
 * instance, installs a callback bridge and opens the chosen transport. Every reader operation
 * (inventory, power, session, target, work mode, tag read, write, lock and kill) then requires the
 * connected flag. Native callbacks reach the current external listener through createUhfListener,
 * and a SINGLE-mode inventory is stopped after its first reported tag using a flag guarded by
 * inventoryLock.
 */
package com.lorrevan.uhf.q3000;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.lorrevan.uhf.DeviceType;
import com.lorrevan.uhf.TransportType;
import com.lorrevan.uhf.api.UHFListener;
import com.lorrevan.uhf.api.config.BluetoothConfig;
import com.lorrevan.uhf.api.config.InitOptions;
import com.lorrevan.uhf.api.config.SerialConfig;
import com.lorrevan.uhf.api.exception.DeviceException;
import com.lorrevan.uhf.api.exception.TransportException;
import com.lorrevan.uhf.api.exception.UHFException;
import com.lorrevan.uhf.api.exception.UnsupportedFeatureException;
import com.lorrevan.uhf.api.model.Bank;
import com.lorrevan.uhf.api.model.ConnectionState;
import com.lorrevan.uhf.api.model.FilterConfig;
import com.lorrevan.uhf.api.model.InventoryConfig;
import com.lorrevan.uhf.api.model.InventoryMode;
import com.lorrevan.uhf.api.model.MultiTagFilterConfig;
import com.lorrevan.uhf.api.model.MultiTagFilterRule;
import com.lorrevan.uhf.api.model.TagConfig;
import com.lorrevan.uhf.api.model.TagInfo;
import com.lorrevan.uhf.api.model.WorkMode;
import com.lorrevan.uhf.spi.Transport;
import com.lorrevan.uhf.spi.UHFEngine;
import com.lorrevan.uhfapi.UHFJNI;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Q3000Engine implements UHFEngine {
    /**
     * Fixed at construction to serial and Bluetooth and wrapped unmodifiable, so the set returned
     * to callers cannot be changed; attach rejects any transport type outside it.
     */
    private final Set<TransportType> supportedTransportTypes;
    /**
     * Guards singleInventoryActive. That flag is written on the caller's thread by startInventory
     * and stopInventory, and read and cleared on the native callback thread by
     * stopAfterSingleInventory.
     */
    private final Object inventoryLock = new Object();
    private Context context;
    private InitOptions options;
    private UHFListener listener;
    private UHFJNI uhf;
    /**
     * Volatile because the Bluetooth path sets it from a background thread and from native
     * connection callbacks, while callers read it through isConnected and ensureConnected on other
     * threads.
     */
    private volatile boolean connected;
    /**
     * Becomes true only after setMultiTagFilter succeeds and is cleared by disconnect, so the
     * filter must be set again after a reconnect before startInventory accepts multi-tag
     * filtering.
     */
    private boolean multiTagFilterConfigured;
    /**
     * True from the start of a SINGLE-mode inventory until the first reported tag, stopInventory,
     * or a failed start clears it.
     */
    private boolean singleInventoryActive;

    public Q3000Engine() {
        Set<TransportType> supportedTypes = new HashSet<>();
        supportedTypes.add(TransportType.SERIAL);
        supportedTypes.add(TransportType.BLUETOOTH);
        supportedTransportTypes = Collections.unmodifiableSet(supportedTypes);
    }

    @Override
    public DeviceType getDeviceType() {
        return Q3000UHF.DEVICE_TYPE;
    }

    @Override
    public Set<TransportType> getSupportedTransportTypes() {
        return supportedTransportTypes;
    }

    @Override
    public void attach(Context context, InitOptions options, Transport transport) throws UHFException {
        if (context == null) {
            throw new DeviceException("context is required");
        }
        if (options == null) {
            throw new DeviceException("options are required");
        }
        if (options.getDeviceType() != null && !Q3000UHF.DEVICE_TYPE.equals(options.getDeviceType())) {
            throw new DeviceException("unsupported device: " + options.getDeviceType());
        }
        if (!supportedTransportTypes.contains(options.getTransportType())) {
            throw new TransportException("unsupported transport: " + options.getTransportType());
        }
        this.context = context.getApplicationContext();
        this.options = options;
    }

    @Override
    public void connect() throws UHFException {
        ensureAttached();
        notifyState(ConnectionState.CONNECTING, null);
        try {
            UHFJNI.init(context);
            uhf = UHFJNI.getInstance();
            uhf.setExternalListener(createUhfListener());
            if (TransportType.SERIAL.equals(options.getTransportType())) {
                connectSerial();
            } else if (TransportType.BLUETOOTH.equals(options.getTransportType())) {
                connectBluetooth();
            } else {
                throw new TransportException("unsupported transport: " + options.getTransportType());
            }
        } catch (UHFException | UnsatisfiedLinkError | RuntimeException e) {
            notifyState(ConnectionState.FAILED, e.getMessage());
            if (e instanceof UHFException) {
                throw (UHFException) e;
            }
            throw new DeviceException("failed to connect Q3000 engine", e);
        }
    }

    @Override
    public void disconnect() throws UHFException {
        if (uhf != null) {
            uhf.disconnect();
        }
        connected = false;
        multiTagFilterConfigured = false;
        notifyState(ConnectionState.DISCONNECTED, null);
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void setListener(UHFListener listener) {
        this.listener = listener;
        // Reinstalls a bridge only once a native instance exists; before connect, the bridge
        // installed by connect picks up the listener field at each callback.
        if (uhf != null) {
            uhf.setExternalListener(createUhfListener());
        }
    }

    @Override
    public void startInventory() throws UHFException {
        // Without an explicit configuration, the default multi-tag inventory configuration is
        // used.
        startInventory(com.lorrevan.uhf.api.model.InventoryConfig.defaultMulti());
    }

    @Override
    public void startInventory(com.lorrevan.uhf.api.model.InventoryConfig config) throws UHFException {
        ensureConnected();
        InventoryMode mode = resolveInventoryMode(config);
        FilterConfig filterConfig = config == null ? null : config.getFilter();
        boolean multiTagEnabled = config != null && config.isMultiTagFilterEnabled();
        if (multiTagEnabled && filterConfig != null) {
            throw new UnsupportedFeatureException("Q3000 inventory cannot use normal filter and multi-tag filter together");
        }
        if (filterConfig != null && uhf.getInvMode() == 0) {
            throw new UnsupportedFeatureException("Q3000 multi-tag inventory mode does not support filter");
        }
        if (multiTagEnabled && uhf.getInvMode() == 0) {
            throw new UnsupportedFeatureException("当前盘点模式不支持多标签匹配过滤");
        }
        if (multiTagEnabled && !multiTagFilterConfigured) {
            throw new DeviceException("Q3000 multi-tag filter is not configured");
        }
        boolean filterEnabled = filterConfig != null;
        boolean fastId = config != null && config.isFastIdEnabled();
        boolean tagFocus = config != null && config.isTagFocusEnabled();
        boolean single = InventoryMode.SINGLE.equals(mode);
        // The flag is set before the native start because a tag can be reported as soon as
        // inventory begins, and the callback must already see a SINGLE run to stop it.
        synchronized (inventoryLock) {
            singleInventoryActive = single;
        }
        // The filter bank uses the inventory numbering (EPC 0, TID 1, USER 2), which differs from
        // the tag-access numbering used by read, write and kill.
        boolean started = uhf.startInventoryTag(
                config == null ? 0 : config.getReadMode(),
                config == null ? 0 : config.getUserWords(),
                config == null ? 0 : config.getUserAddress(),
                fastId,
                tagFocus,
                filterEnabled,
                filterEnabled ? toQ3000InventoryBank(filterConfig.getBank()) : 0,
                filterEnabled ? filterConfig.getAddress() : 0,
                filterEnabled ? filterConfig.getLength() : 0,
                filterEnabled ? filterConfig.getHexData() : "",
                multiTagEnabled);
        if (!started) {
            // Clears the flag when the start is refused, so a later tag callback does not try to
            // stop an inventory that never ran.
            synchronized (inventoryLock) {
                singleInventoryActive = false;
            }
            throw new DeviceException("failed to start Q3000 inventory");
        }
    }

    @Override
    public void stopInventory() throws UHFException {
        ensureConnected();
        synchronized (inventoryLock) {
            singleInventoryActive = false;
        }
        if (!uhf.stopInventory()) {
            throw new DeviceException("failed to stop Q3000 inventory");
        }
    }

    @Override
    public void setMultiTagFilter(MultiTagFilterConfig config) throws UHFException {
        ensureConnected();
        if (uhf.getInvMode() == 0) {
            throw new UnsupportedFeatureException("当前盘点模式不支持多标签匹配过滤");
        }
        List<MultiTagFilterRule> rules = config == null ? Collections.<MultiTagFilterRule>emptyList() : config.getRules();
        if (rules.isEmpty()) {
            throw new DeviceException("multi-tag filter rules are required");
        }
        int[] membanks = new int[rules.size()];
        int[] saddrs = new int[rules.size()];
        int[] lengths = new int[rules.size()];
        String[] filterData = new String[rules.size()];
        for (int i = 0; i < rules.size(); i++) {
            MultiTagFilterRule rule = rules.get(i);
            membanks[i] = toQ3000MultiTagFilterBank(rule.getBank());
            saddrs[i] = rule.getAddress();
            lengths[i] = rule.getLength();
            filterData[i] = rule.getHexData();
        }
        if (!uhf.setMultiTagFilter(membanks, saddrs, lengths, filterData)) {
            throw new DeviceException("failed to set Q3000 multi-tag filter");
        }
        // Recorded only after the native call succeeds, because startInventory checks it before
        // allowing multi-tag filtering.
        multiTagFilterConfigured = true;
    }

    @Override
    public int getPower() throws UHFException {
        ensureConnected();
        // Returns the native value as is, with no range check; getSession and getTarget behave the
        // same way.
        return uhf.getForeverPower();
    }

    @Override
    public void setPower(int power) throws UHFException {
        ensureConnected();
        if (!uhf.setForeverPower(power)) {
            throw new DeviceException("failed to set Q3000 power");
        }
    }

    @Override
    public int getSession() throws UHFException {
        ensureConnected();
        return uhf.getSession();
    }

    @Override
    public void setSession(int session) throws UHFException {
        ensureConnected();
        if (!uhf.setSession(session)) {
            throw new DeviceException("failed to set Q3000 session");
        }
    }

    @Override
    public int getTarget() throws UHFException {
        ensureConnected();
        return uhf.getTarget();
    }

    @Override
    public void setTarget(int target) throws UHFException {
        ensureConnected();
        if (!uhf.setTarget(target)) {
            throw new DeviceException("failed to set Q3000 target");
        }
    }

    @Override
    public void setWorkMode(WorkMode workMode) throws UHFException {
        ensureConnected();
        if (workMode == null) {
            throw new DeviceException("work mode is required");
        }
        int requestStatus = uhf.setWorkMode(workMode.getValue());
        if (requestStatus < 0) {
            throw new DeviceException("failed to set Q3000 work mode: no response");
        }
        if (requestStatus != 0) {
            // Keeps only the low 16 bits as four hex digits. For example, 4099 gives "0x1003", and
            // 0x12345 loses its top bits and gives "0x2345".
            String status = String.format("0x%04X", requestStatus & 0xFFFF);
            if (workMode == WorkMode.SCAN) {
                throw new UnsupportedFeatureException("Q3000 scan mode is unsupported or rejected, status=" + status);
            }
            throw new DeviceException("failed to set Q3000 RFID mode, status=" + status);
        }
    }

    @Override
    public String readTag(TagConfig config) throws UHFException {
        ensureConnected();
        TagConfig tagConfig = requireTagConfig(config);
        FilterParams filter = toTagFilter(tagConfig.getFilter());
        String[] result = uhf.readTag(
                toTagBank(tagConfig.getBank()),
                tagConfig.getAddress(),
                tagConfig.getLength(),
                requireAccessPassword(tagConfig),
                filter.enabled,
                filter.bank,
                filter.data,
                filter.address,
                filter.length);
        return result == null || result.length == 0 ? null : result[0];
    }

    @Override
    public void writeTag(TagConfig config) throws UHFException {
        ensureConnected();
        TagConfig tagConfig = requireTagConfig(config);
        FilterParams filter = toTagFilter(tagConfig.getFilter());
        boolean written = uhf.writeTag(
                toTagBank(tagConfig.getBank()),
                tagConfig.getAddress(),
                parseHexBytes(tagConfig.getHexData(), false),
                requireAccessPassword(tagConfig),
                filter.enabled,
                filter.bank,
                filter.data,
                filter.address,
                filter.length);
        if (!written) {
            throw new DeviceException("failed to write Q3000 tag");
        }
    }

    @Override
    public void lockTag(TagConfig config) throws UHFException {
        lockOrUnlockTag(config, true);
    }

    @Override
    public void unlockTag(TagConfig config) throws UHFException {
        lockOrUnlockTag(config, false);
    }

    @Override
    public void killTag(TagConfig config) throws UHFException {
        ensureConnected();
        TagConfig tagConfig = requireTagConfig(config);
        FilterParams filter = toTagFilter(tagConfig.getFilter());
        boolean killed = uhf.killTag(
                requireKillPassword(tagConfig),
                filter.enabled,
                filter.bank,
                filter.data,
                filter.address,
                filter.length);
        if (!killed) {
            throw new DeviceException("failed to kill Q3000 tag");
        }
    }

    /**
     * Joins the device path and baud rate with a colon, so path P at 115200 becomes "P:115200". If
     * the port opens but module init fails, the native disconnect runs before the exception is
     * thrown. The connected flag is set before CONNECTED is reported, so a listener that calls
     * isConnected sees true.
     */
    private void connectSerial() throws UHFException {
        if (!(options.getTransportConfig() instanceof SerialConfig)) {
            throw new TransportException("SerialConfig is required");
        }
        SerialConfig serialConfig = (SerialConfig) options.getTransportConfig();
        boolean initSerial = uhf.initSerial(serialConfig.getDevicePath() + ":" + serialConfig.getBaudRate());
        if (!initSerial) {
            throw new TransportException("failed to init serial transport");
        }
        if (!uhf.initUhf(1)) {
            uhf.disconnect();
            throw new DeviceException("failed to init Q3000 module");
        }
        connected = true;
        notifyState(ConnectionState.CONNECTED, null);
    }

    /**
     * The connection listener is registered before initBluetooth so no outcome of the attempt is
     * missed. An address that the adapter cannot parse makes getRemoteDevice throw
     * IllegalArgumentException, which connect wraps in DeviceException.
     */
    private void connectBluetooth() throws UHFException {
        if (!(options.getTransportConfig() instanceof BluetoothConfig)) {
            throw new TransportException("BluetoothConfig is required");
        }
        BluetoothConfig bluetoothConfig = (BluetoothConfig) options.getTransportConfig();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            throw new TransportException("bluetooth adapter is unavailable");
        }
        uhf.setOnBluetoothConnectionListener(new UHFJNI.OnBluetoothConnectionListener() {
            @Override
            public void onConnected() {
                // Module init runs on a new thread after a 500 ms pause, so onConnected returns at
                // once. The outcome is reported only through the connected flag and listener
                // state, never as an exception to the caller of connect.
                new Thread(() -> {
                    try {
                        Thread.sleep(500L);
                        if (!uhf.initUhf(1)) {
                            connected = false;
                            notifyState(ConnectionState.FAILED, "failed to init Q3000 module");
                            return;
                        }
                        connected = true;
                        notifyState(ConnectionState.CONNECTED, null);
                    } catch (InterruptedException e) {
                        // Restores the interrupt status that sleep cleared before reporting the
                        // failure.
                        Thread.currentThread().interrupt();
                        connected = false;
                        notifyState(ConnectionState.FAILED, e.getMessage());
                    } catch (RuntimeException e) {
                        connected = false;
                        notifyState(ConnectionState.FAILED, e.getMessage());
                    }
                }).start();
            }

            @Override
            public void onConnectionFailed() {
                connected = false;
                notifyState(ConnectionState.FAILED, "bluetooth connection failed");
            }

            @Override
            public void onDisconnected() {
                connected = false;
                notifyState(ConnectionState.DISCONNECTED, null);
            }
        });
        BluetoothDevice device = adapter.getRemoteDevice(bluetoothConfig.getAddress());
        if (!uhf.initBluetooth(device)) {
            throw new TransportException("failed to start bluetooth connection");
        }
    }

    private InventoryMode resolveInventoryMode(com.lorrevan.uhf.api.model.InventoryConfig config) {
        // A missing config or mode falls back to MULTI.
        return config == null || config.getMode() == null ? InventoryMode.MULTI : config.getMode();
    }

    /**
     * Inventory filter numbering is EPC 0, TID 1 and USER 2. RESERVED or null is rejected.
     */
    private int toQ3000InventoryBank(Bank bank) throws UnsupportedFeatureException {
        if (bank == Bank.EPC) {
            return 0;
        }
        if (bank == Bank.TID) {
            return 1;
        }
        if (bank == Bank.USER) {
            return 2;
        }
        throw new UnsupportedFeatureException("Q3000 inventory filter does not support bank: " + bank);
    }

    /**
     * Multi-tag numbering is EPC 1, TID 2 and USER 3, matching tag-access numbering without
     * RESERVED.
     */
    private int toQ3000MultiTagFilterBank(Bank bank) throws UnsupportedFeatureException {
        if (bank == Bank.EPC) {
            return 1;
        }
        if (bank == Bank.TID) {
            return 2;
        }
        if (bank == Bank.USER) {
            return 3;
        }
        throw new UnsupportedFeatureException("Q3000 multi-tag filter does not support bank: " + bank);
    }

    /**
     * Without a filter, enabled is false and the other fields are fixed values (bank 1, no data,
     * zero address and length). With a filter, the hex data may be empty because allowEmpty is
     * true.
     */
    private FilterParams toTagFilter(FilterConfig filterConfig) throws UHFException {
        if (filterConfig == null) {
            return new FilterParams(false, 1, new byte[0], 0, 0);
        }
        return new FilterParams(true,
                toTagBank(filterConfig.getBank()),
                parseHexBytes(filterConfig.getHexData(), true),
                filterConfig.getAddress(),
                filterConfig.getLength());
    }

    /**
     * Tag-access numbering is RESERVED 0, EPC 1, TID 2 and USER 3. A null bank falls through to
     * the exception.
     */
    private int toTagBank(Bank bank) throws UnsupportedFeatureException {
        if (bank == Bank.RESERVED) {
            return 0;
        }
        if (bank == Bank.EPC) {
            return 1;
        }
        if (bank == Bank.TID) {
            return 2;
        }
        if (bank == Bank.USER) {
            return 3;
        }
        throw new UnsupportedFeatureException("Q3000 tag bank is required");
    }

    /**
     * Shared by lockTag and unlockTag, which differ only in the lock flag. Only lockType 0 is
     * accepted, and the bank is translated to lock-area numbering rather than tag-access
     * numbering.
     */
    private void lockOrUnlockTag(TagConfig config, boolean lock) throws UHFException {
        ensureConnected();
        TagConfig tagConfig = requireTagConfig(config);
        if (tagConfig.getLockType() != 0) {
            throw new UnsupportedFeatureException("Q3000 tag lock only supports lockType 0");
        }
        FilterParams filter = toTagFilter(tagConfig.getFilter());
        boolean operated = uhf.lockOrUnlockTag(
                toQ3000LockArea(tagConfig.getBank()),
                lock,
                requireAccessPassword(tagConfig),
                filter.enabled,
                filter.bank,
                filter.data,
                filter.address,
                filter.length);
        if (!operated) {
            throw new DeviceException("failed to " + (lock ? "lock" : "unlock") + " Q3000 tag");
        }
    }

    /**
     * Lock-area numbering puts TID at 1 and EPC at 2, the reverse of tag-access numbering;
     * RESERVED is not accepted.
     */
    private int toQ3000LockArea(Bank bank) throws UnsupportedFeatureException {
        if (bank == Bank.EPC) {
            return 2;
        }
        if (bank == Bank.TID) {
            return 1;
        }
        if (bank == Bank.USER) {
            return 3;
        }
        throw new UnsupportedFeatureException("Q3000 tag lock does not support bank: " + bank);
    }

    private TagConfig requireTagConfig(TagConfig config) throws DeviceException {
        if (config == null) {
            throw new DeviceException("tag config is required");
        }
        return config;
    }

    private String requireAccessPassword(TagConfig config) throws DeviceException {
        return requirePassword(config.getAccessPassword(), "access password");
    }

    private String requireKillPassword(TagConfig config) throws DeviceException {
        return requirePassword(config.getKillPassword(), "kill password");
    }

    /**
     * Only the length is checked: exactly 8 characters are required, and the characters themselves
     * are not checked to be hex.
     */
    private String requirePassword(String password, String name) throws DeviceException {
        if (password == null || password.length() != 8) {
            throw new DeviceException(name + " must be 8 hex characters");
        }
        return password;
    }

    /**
     * All spaces are removed first, then outer whitespace is trimmed. A blank value or "0" counts
     * as empty, which gives no bytes or an error depending on allowEmpty. For example, "AB 0C"
     * becomes "AB0C" and then {0xAB, 0x0C}. An odd length such as "ABC" is rejected, and so is any
     * pair that is not hex.
     */
    private byte[] parseHexBytes(String value, boolean allowEmpty) throws DeviceException {
        String hex = value == null ? "" : value.replace(" ", "").trim();
        if (hex.isEmpty() || "0".equals(hex)) {
            if (!allowEmpty) {
                throw new DeviceException("hex data is required");
            }
            return new byte[0];
        }
        if ((hex.length() & 1) != 0) {
            throw new DeviceException("hex data length must be even");
        }
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            try {
                // The cast wraps values from 0x80 to 0xFF into negative bytes; for example, "FF"
                // is stored as -1.
                result[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            } catch (NumberFormatException e) {
                throw new DeviceException("hex data is invalid", e);
            }
        }
        return result;
    }

    /**
     * Each callback reads the listener field once into a local, so a concurrent setListener(null)
     * between the null check and the call cannot cause a NullPointerException.
     */
    private UHFJNI.UHFListener createUhfListener() {
        return new UHFJNI.UHFListener() {
            @Override
            public void onKeyEvent(boolean isDown) {
                UHFListener externalListener = listener;
                if (externalListener != null) {
                    externalListener.onKeyEvent(isDown);
                }
            }

            @Override
            public void onReportFrame(String[] data) {
                // Frames with fewer than four fields are dropped without notice and do not end a
                // SINGLE inventory.
                if (data == null || data.length < 4) {
                    return;
                }
                TagInfo tagInfo = toTagInfo(data, System.currentTimeMillis());

                UHFListener externalListener = listener;
                if (externalListener != null) {
                    externalListener.onTag(tagInfo);
                }
                // Runs after the tag is delivered, so in SINGLE mode the first tag still reaches
                // the listener before the stop is issued.
                stopAfterSingleInventory();
            }

            @Override
            public void onScanResult(String barcode) {
                UHFListener externalListener = listener;
                if (externalListener != null) {
                    externalListener.onScanResult(barcode);
                }
            }

            @Override
            public void onSysEvent(String event, int value) {
                // Only "current_mode" events are forwarded, and values other than SCAN or RFID are
                // dropped.
                if (!"current_mode".equals(event)) {
                    return;
                }
                WorkMode workMode = workModeFromValue(value);
                UHFListener externalListener = listener;
                if (externalListener != null && workMode != null) {
                    externalListener.onWorkModeChanged(workMode);
                }
            }

            @Override
            public void onBatteryLevel(int level) {
                // Battery level reports are ignored.
            }
        };
    }

    /**
     * Fields 0 to 2 are passed through as strings and field 3 is parsed with fallback 0. Fields 4
     * and 5 are optional, each falling back to -1. For example, {"a", "b", "c", "x"} yields 0 for
     * the fourth field and -1 for both optional ones.
     */
    static TagInfo toTagInfo(String[] data, long readAt) {
        return new TagInfo(
                data[0],
                data[1],
                data[2],
                parseInt(data[3], 0),
                readAt,
                data.length > 4 ? parseInt(data[4], -1) : -1,
                data.length > 5 ? parseInt(data[5], -1) : -1);
    }

    private WorkMode workModeFromValue(int value) {
        if (value == WorkMode.SCAN.getValue()) {
            return WorkMode.SCAN;
        }
        if (value == WorkMode.RFID.getValue()) {
            return WorkMode.RFID;
        }
        return null;
    }

    /**
     * Catching RuntimeException covers both malformed text and null, since Integer.parseInt throws
     * NumberFormatException for either.
     */
    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException ignored) {
            return fallback;
        }
    }

    private void ensureAttached() throws DeviceException {
        if (context == null || options == null) {
            throw new DeviceException("engine is not attached");
        }
    }

    private void ensureConnected() throws DeviceException {
        // Both checks are needed: connected can be true only after uhf was set, while uhf stays
        // set after disconnect.
        if (!connected || uhf == null) {
            throw new DeviceException("engine is not connected");
        }
    }

    private void notifyState(ConnectionState state, String message) {
        UHFListener externalListener = listener;
        if (externalListener != null) {
            externalListener.onConnectionStateChanged(state, message);
        }
    }

    /**
     * The flag is tested and cleared under the lock, so only the first of several concurrent tag
     * callbacks issues the stop; the native stop itself runs outside the lock. Failures go to
     * onError instead of being thrown, because this runs inside a native callback.
     */
    private void stopAfterSingleInventory() {
        synchronized (inventoryLock) {
            if (!singleInventoryActive) {
                return;
            }
            singleInventoryActive = false;
        }

        try {
            if (!uhf.stopInventory()) {
                notifyError(new DeviceException("failed to stop Q3000 single inventory"));
            }
        } catch (RuntimeException e) {
            notifyError(new DeviceException("failed to stop Q3000 single inventory", e));
        }
    }

    private void notifyError(UHFException exception) {
        UHFListener externalListener = listener;
        if (externalListener != null) {
            externalListener.onError(exception);
        }
    }

    /**
     * Carries the five filter arguments that read, write, lock and kill pass to the native layer
     * in the same order.
     */
    private static final class FilterParams {
        final boolean enabled;
        final int bank;
        final byte[] data;
        final int address;
        final int length;

        FilterParams(boolean enabled, int bank, byte[] data, int address, int length) {
            this.enabled = enabled;
            this.bank = bank;
            this.data = data;
            this.address = address;
            this.length = length;
        }
    }
}
