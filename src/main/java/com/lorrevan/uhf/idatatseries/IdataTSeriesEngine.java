/*
 * Adapts a reader driven through the device's system UHF service to the UHFEngine contract. The
 * caller must attach, then connect, before any tag, inventory or radio-setting call; each of those
 * calls checks the connected flag first. Tag access calls map the FilterConfig and Bank values
 * into the service's integer arguments through TagFilter and toServiceBank. startInventory applies
 * FastID/TagFocus, an optional read mode and filter, checks power, then starts. The one registered
 * service callback turns each result array into a TagInfo for the listener. In single mode, that
 * callback stops the inventory after the first tag, using the inventoryLock-guarded flag it shares
 * with the start and stop methods.
 */
package com.lorrevan.uhf.idatatseries;

import android.content.Context;
import android.os.IUHFResultListener;

import com.lorrevan.uhf.DeviceType;
import com.lorrevan.uhf.TransportType;
import com.lorrevan.uhf.api.UHFListener;
import com.lorrevan.uhf.api.config.InitOptions;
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
import com.lorrevan.uhf.api.model.TagConfig;
import com.lorrevan.uhf.api.model.TagInfo;
import com.lorrevan.uhf.api.model.WorkMode;
import com.lorrevan.uhf.spi.Transport;
import com.lorrevan.uhf.spi.UHFEngine;
import com.lorrevan.uhfservicesdk.UHFInterface;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class IdataTSeriesEngine implements UHFEngine {
    /**
     * Built once in the constructor as an unmodifiable set whose only member is SYSTEM_SERVICE,
     * the one transport attach accepts.
     */
    private final Set<TransportType> supportedTransportTypes;

    /**
     * Guards singleInventoryActive so the callback's check-and-clear and the clears in
     * startInventory and stopInventory cannot interleave.
     */
    private final Object inventoryLock = new Object();

    private InitOptions options;
    private UHFListener listener;
    private UHFInterface uhf;
    private IUHFResultListener serviceListener;
    /**
     * These flags are volatile because the service callback reads them as well as the caller's
     * methods.
     */
    private volatile boolean connected;
    private volatile boolean callbackRegistered;
    private volatile boolean inventoryRunning;
    /**
     * 0 means the extra value in a result array is dropped; 1 or 2 picks which TagInfo slot
     * receives it.
     */
    private volatile int activeReadMode = 0;
    /**
     * True from just before a single-mode start until the first tag arrives or the inventory is
     * stopped.
     */
    private boolean singleInventoryActive;
    /**
     * Set only after filterSet succeeds, so clearInventoryFilter resets the service filter only
     * when this engine applied one.
     */
    private boolean inventoryFilterActive;

    public IdataTSeriesEngine() {
        Set<TransportType> transports = new HashSet<TransportType>();
        transports.add(TransportType.SYSTEM_SERVICE);
        supportedTransportTypes = Collections.unmodifiableSet(transports);
    }

    @Override
    public DeviceType getDeviceType() {
        return IdataTSeriesUHF.DEVICE_TYPE;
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
        // A null device type is accepted; only a non-null type that differs from this engine's
        // type is rejected.
        if (options.getDeviceType() != null && !IdataTSeriesUHF.DEVICE_TYPE.equals(options.getDeviceType())) {
            throw new DeviceException("unsupported device: " + options.getDeviceType());
        }
        // A null transport type also fails this check, because equals on the constant returns
        // false for null.
        if (!TransportType.SYSTEM_SERVICE.equals(options.getTransportType())) {
            throw new TransportException("unsupported transport: " + options.getTransportType());
        }

        this.options = options;
        this.uhf = new UHFInterface(context.getApplicationContext());
    }

    @Override
    public void connect() throws UHFException {
        ensureAttached();
        // The listener sees CONNECTING before power-on, followed by either CONNECTED or FAILED.
        notifyState(ConnectionState.CONNECTING, null);
        // Tracks whether power-on succeeded, so a failed connect powers off only a radio it
        // actually turned on.
        boolean powerOnSucceeded = false;
        try {
            if (!uhf.powerOn()) {
                throw new DeviceException("failed to power on IDATA T series");
            }
            powerOnSucceeded = true;
            registerCallback();
            connected = true;
            notifyState(ConnectionState.CONNECTED, null);
        } catch (UHFException e) {
            cleanupFailedConnect(powerOnSucceeded);
            notifyState(ConnectionState.FAILED, e.getMessage());
            throw e;
        } catch (RuntimeException e) {
            cleanupFailedConnect(powerOnSucceeded);
            notifyState(ConnectionState.FAILED, e.getMessage());
            throw new DeviceException("failed to connect IDATA T series", e);
        }
    }

    @Override
    public void disconnect() throws UHFException {
        // This needs only an attached engine, not a connected one, so it can run after a failed or
        // repeated connect.
        ensureAttached();
        // Only the flag is cleared here; no stopInventory command is sent before the callback is
        // removed and power is turned off.
        inventoryRunning = false;
        unregisterCallback();
        uhf.powerOff();
        connected = false;
        notifyState(ConnectionState.DISCONNECTED, null);
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public String readTag(TagConfig config) throws UHFException {
        ensureConnected();
        TagConfig tagConfig = requireTagConfig(config);
        // Without a filter, the default TagFilter(1, 0, 0, "0") is passed. The filter arguments
        // precede the target bank, address and length.
        TagFilter filter = toTagFilter(tagConfig.getFilter());
        return uhf.readTag(
                requireAccessPassword(tagConfig),
                filter.bank,
                filter.address,
                filter.length,
                filter.data,
                toServiceBank(tagConfig.getBank()),
                tagConfig.getAddress(),
                tagConfig.getLength()
        );
    }

    @Override
    public void writeTag(TagConfig config) throws UHFException {
        ensureConnected();
        TagConfig tagConfig = requireTagConfig(config);
        TagFilter filter = toTagFilter(tagConfig.getFilter());
        // Writing also needs non-empty hex data on top of the 8-character access password. A false
        // return from the service becomes a DeviceException.
        boolean success = uhf.writeTag(
                requireAccessPassword(tagConfig),
                filter.bank,
                filter.address,
                filter.length,
                filter.data,
                toServiceBank(tagConfig.getBank()),
                tagConfig.getAddress(),
                tagConfig.getLength(),
                requireHexData(tagConfig)
        );
        if (!success) {
            throw new DeviceException("failed to write IDATA T series tag");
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
        TagFilter filter = toTagFilter(tagConfig.getFilter());
        // Kill takes only the kill password and the filter; no target bank or address is passed.
        boolean success = uhf.killTag(
                requireKillPassword(tagConfig),
                filter.bank,
                filter.address,
                filter.length,
                filter.data
        );
        if (!success) {
            throw new DeviceException("failed to kill IDATA T series tag");
        }
    }

    @Override
    public void startInventory() throws UHFException {
        startInventory(InventoryConfig.defaultMulti());
    }

    /**
     * The system UHF service has no barcode mode to switch to.
     */
    @Override
    public void setWorkMode(WorkMode mode) throws UHFException {
        throw new UnsupportedFeatureException("IDATA T series has no work mode switch");
    }

    /**
     * The system UHF service filters an inventory only through InventoryConfig's filter.
     */
    @Override
    public void setMultiTagFilter(MultiTagFilterConfig config) throws UHFException {
        throw new UnsupportedFeatureException("IDATA T series does not support multi-tag filters");
    }

    @Override
    public void startInventory(InventoryConfig config) throws UHFException {
        ensureConnected();
        InventoryMode mode = resolveInventoryMode(config);
        // A null config gives MULTI mode, no filter, FastID and TagFocus turned off, and read mode
        // 0.
        FilterConfig filter = config == null ? null : config.getFilter();
        boolean singleInventory = InventoryMode.SINGLE.equals(mode);
        // Order is options, read mode, filter, power check, start. The filter is cleared only on
        // failures that happen after it was applied.
        applyInventoryOptions(config);
        // With read mode 0, the service's bank setting is left as is, and activeReadMode 0 makes
        // the callback drop data[0].
        if (config != null && config.getReadMode() != 0) {
            applyInventoryReadMode(config);
        } else {
            activeReadMode = 0;
        }
        applyInventoryFilter(filter);
        try {
            ensureInventoryPowerReady();
        } catch (UHFException e) {
            clearInventoryFilter();
            throw e;
        }
        // Set before the start call, so a tag reported right after the start still finds the flag
        // and triggers the single-mode stop.
        synchronized (inventoryLock) {
            singleInventoryActive = singleInventory;
        }
        // On a failed start, the single flag and the filter are reset, but the FastID, TagFocus
        // and read-mode settings already applied stay in place.
        if (!uhf.startInventoryTag()) {
            synchronized (inventoryLock) {
                singleInventoryActive = false;
            }
            clearInventoryFilter();
            throw new DeviceException("failed to start IDATA T series inventory");
        }
        inventoryRunning = true;
    }

    @Override
    public void stopInventory() throws UHFException {
        ensureConnected();
        // The flags are cleared before the service call, so a late callback does not issue a
        // second stop through stopAfterSingleInventory.
        inventoryRunning = false;
        synchronized (inventoryLock) {
            singleInventoryActive = false;
        }
        boolean success = uhf.stopInventory();
        // The filter is cleared whether or not the stop succeeded; the failure is thrown
        // afterwards.
        clearInventoryFilter();
        if (!success) {
            throw new DeviceException("failed to stop IDATA T series inventory");
        }
    }

    @Override
    public void setPower(int power) throws UHFException {
        ensureConnected();
        // The value is passed to the service unchecked; a false return is turned into a
        // DeviceException.
        if (!uhf.powerSet(power)) {
            throw new DeviceException("failed to set IDATA T series power");
        }
    }

    @Override
    public int getPower() throws UHFException {
        ensureConnected();
        // The service value is returned as is, with no range check.
        return uhf.powerGet();
    }

    @Override
    public void setSession(int session) throws UHFException {
        ensureConnected();
        if (!uhf.sessionModeSet(session)) {
            throw new DeviceException("failed to set IDATA T series session");
        }
    }

    @Override
    public int getSession() throws UHFException {
        ensureConnected();
        return uhf.sessionModeGet();
    }

    @Override
    public void setTarget(int target) throws UHFException {
        ensureConnected();
        if (!uhf.setGen2Target(target)) {
            throw new DeviceException("failed to set IDATA T series target");
        }
    }

    @Override
    public int getTarget() throws UHFException {
        ensureConnected();
        return uhf.getGen2Target();
    }

    @Override
    public void setListener(UHFListener listener) {
        this.listener = listener;
    }

    private void ensureAttached() throws DeviceException {
        // attach sets both fields together, and only after all of its validation passes.
        if (uhf == null || options == null) {
            throw new DeviceException("engine is not attached");
        }
    }

    private void ensureConnected() throws DeviceException {
        // connected turns true only after power-on and callback registration both succeed, and
        // turns false on disconnect or on a failed connect.
        if (!connected || uhf == null) {
            throw new DeviceException("engine is not connected");
        }
    }

    private void ensureInventoryPowerReady() throws UHFException {
        // A reading of 0 or below blocks the inventory start; a reading of 1 or more passes.
        if (uhf.powerGet() < 1) {
            throw new DeviceException("IDATA T series power is not ready");
        }
    }

    /**
     * Lock and unlock share the connection, config, password and filter handling, and differ only
     * in the service call. lockType is passed through unchecked.
     */
    private void lockOrUnlockTag(TagConfig config, boolean lock) throws UHFException {
        ensureConnected();
        TagConfig tagConfig = requireTagConfig(config);
        TagFilter filter = toTagFilter(tagConfig.getFilter());
        boolean success;
        if (lock) {
            success = uhf.lockMen(
                    requireAccessPassword(tagConfig),
                    filter.bank,
                    filter.address,
                    filter.length,
                    filter.data,
                    toServiceBank(tagConfig.getBank()),
                    tagConfig.getLockType()
            );
        } else {
            success = uhf.unlockMen(
                    requireAccessPassword(tagConfig),
                    filter.bank,
                    filter.address,
                    filter.length,
                    filter.data,
                    toServiceBank(tagConfig.getBank()),
                    tagConfig.getLockType()
            );
        }
        if (!success) {
            throw new DeviceException("failed to " + (lock ? "lock" : "unlock") + " IDATA T series tag");
        }
    }

    private void notifyState(ConnectionState state, String message) {
        // The listener field is read once into a local, so a setListener call between the null
        // check and the call cannot change which object is used.
        UHFListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onConnectionStateChanged(state, message);
        }
    }

    private void notifyError(UHFException exception) {
        UHFListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onError(exception);
        }
    }

    /**
     * Does nothing if already registered. The anonymous listener is created once and reused, so
     * unregister and later reconnects pass the same instance to the service.
     */
    private void registerCallback() {
        if (callbackRegistered) {
            return;
        }
        if (serviceListener == null) {
            serviceListener = new IUHFResultListener() {
                @Override
                public void onUHFCallBack(String[] data) {
                    // Arrays shorter than 3 are ignored. Index 0 holds the extra read-mode value,
                    // index 1 becomes TagInfo's first field, and index 2 is the RSSI text.
                    if (data == null || data.length < 3) {
                        return;
                    }
                    String additionalData = data[0];
                    // The extra data is reported in the slot matching the active read mode
                    String readModeOneData = activeReadMode == 1 ? additionalData : null;
                    String readModeTwoData = activeReadMode == 2 ? additionalData : null;

                    TagInfo tag = new TagInfo(
                            data[1],
                            readModeOneData,
                            readModeTwoData,
                            parseRssi(data[2]),
                            System.currentTimeMillis()
                    );
                    UHFListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onTag(tag);
                    }
                    // Runs after the listener call, so in single mode the caller receives the tag
                    // before the inventory is stopped.
                    stopAfterSingleInventory();
                }
            };
        }
        uhf.registerUHFCallback(serviceListener);
        callbackRegistered = true;
    }

    /**
     * Example: "-55" gives -55. Null or non-numeric text makes parseInt throw, and the result is
     * then 0.
     */
    private int parseRssi(String value) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException ignored) {
            return 0;
        }
    }

    private void stopAfterSingleInventory() {
        // Only the first caller that finds the flag set goes on to stop; tags that arrive later
        // return here.
        synchronized (inventoryLock) {
            if (!singleInventoryActive) {
                return;
            }
            singleInventoryActive = false;
        }
        inventoryRunning = false;
        // The callback has no caller to throw to, so stop failures are reported through the
        // listener's onError instead.
        try {
            if (!uhf.stopInventory()) {
                clearInventoryFilter();
                notifyError(new DeviceException("failed to stop IDATA T series single inventory"));
            } else {
                clearInventoryFilter();
            }
        } catch (RuntimeException e) {
            notifyError(new DeviceException("failed to stop IDATA T series single inventory", e));
        }
    }

    private void unregisterCallback() {
        if (!callbackRegistered || serviceListener == null) {
            return;
        }
        // If the service throws here, callbackRegistered stays true; cleanupFailedConnect resets
        // it in that case.
        uhf.unregisterUHFCallback(serviceListener);
        callbackRegistered = false;
    }

    private void cleanupFailedConnect(boolean powerOnSucceeded) {
        // Runtime exceptions during cleanup are swallowed, so connect still throws the original
        // failure.
        connected = false;
        try {
            unregisterCallback();
        } catch (RuntimeException ignored) {
            callbackRegistered = false;
        }
        if (powerOnSucceeded) {
            try {
                uhf.powerOff();
            } catch (RuntimeException ignored) {
            }
        }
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

    private String requirePassword(String value, String name) throws DeviceException {
        // Only the length is checked: exactly 8 characters, with no check of the characters
        // themselves.
        if (value == null || value.length() != 8) {
            throw new DeviceException(name + " must be 8 hex characters");
        }
        return value;
    }

    private String requireHexData(TagConfig config) throws DeviceException {
        String value = config.getHexData();
        // Null or empty data is rejected; any other string is passed to the service unchanged.
        if (value == null || value.length() == 0) {
            throw new DeviceException("hex data is required");
        }
        return value;
    }

    private InventoryMode resolveInventoryMode(InventoryConfig config) {
        if (config == null || config.getMode() == null) {
            return InventoryMode.MULTI;
        }
        return config.getMode();
    }

    private void applyInventoryOptions(InventoryConfig config) throws UHFException {
        // A set call is made only when enabling a feature or when the service reports it is on.
        // Example: requested false while on gives setFastID(false); off and requested false makes
        // no call.
        boolean enableFastId = config != null && config.isFastIdEnabled();
        boolean enableTagFocus = config != null && config.isTagFocusEnabled();
        if (enableFastId || uhf.getFastID()) {
            if (!uhf.setFastID(enableFastId)) {
                throw new DeviceException("failed to set IDATA T series FastID");
            }
        }
        if (enableTagFocus || uhf.getTagFocus()) {
            if (!uhf.setTagFocus(enableTagFocus)) {
                throw new DeviceException("failed to set IDATA T series TagFocus");
            }
        }
    }

    private void applyInventoryFilter(FilterConfig config) throws UHFException {
        // A null filter makes no service call and leaves inventoryFilterActive unchanged.
        if (config == null) {
            return;
        }
        boolean success = uhf.filterSet(
                toInventoryBank(config.getBank()),
                config.getAddress(),
                config.getLength(),
                config.getHexData(),
                0
        );
        if (!success) {
            throw new DeviceException("failed to set IDATA T series inventory filter");
        }
        inventoryFilterActive = true;
    }

    private void applyInventoryReadMode(InventoryConfig config) throws UHFException {
        int readMode = config == null ? 0 : config.getReadMode();
        // The config's user address and word count are passed as the sampling address and length
        // for the extra data.
        int samplingAddress = config == null ? 0 : config.getUserAddress();
        int samplingLength = config == null ? 0 : config.getUserWords();
        int firstMask;
        if (readMode == 2) {
            firstMask = 2;
        } else {
            firstMask = readMode;
        }
        boolean success = uhf.inventoryTagBankSet(firstMask, samplingAddress, samplingLength, false);
        if (!success) {
            throw new DeviceException("failed to set IDATA T series inventory data mode");
        }
        // Updated only after the service accepts the mode, so a failure keeps the previous
        // activeReadMode.
        activeReadMode = readMode;
    }

    private void clearInventoryFilter() {
        // The filterSet result is ignored, and the flag is cleared even if the reset call fails.
        if (!inventoryFilterActive) {
            return;
        }
        // Uses the same arguments that toTagFilter uses when no filter is given.
        uhf.filterSet(1, 0, 0, "0", 0);
        inventoryFilterActive = false;
    }

    /**
     * EPC, TID and USER map to 1, 2 and 3. RESERVED or null throws, so inventory filters cannot
     * target the reserved bank.
     */
    private int toInventoryBank(Bank bank) throws UnsupportedFeatureException {
        if (bank == Bank.EPC) {
            return 1;
        }
        if (bank == Bank.TID) {
            return 2;
        }
        if (bank == Bank.USER) {
            return 3;
        }
        throw new UnsupportedFeatureException("IDATA T series inventory filter does not support bank: " + bank);
    }

    /**
     * Tag access also accepts RESERVED as 0. A null bank throws UnsupportedFeatureException.
     */
    private int toServiceBank(Bank bank) throws UnsupportedFeatureException {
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
        throw new UnsupportedFeatureException("IDATA T series bank is required");
    }

    /**
     * The default filter uses bank 1, the same code toServiceBank gives EPC, with address 0,
     * length 0 and data "0".
     */
    private TagFilter toTagFilter(FilterConfig config) throws UHFException {
        if (config == null) {
            return new TagFilter(1, 0, 0, "0");
        }
        return new TagFilter(
                toServiceBank(config.getBank()),
                config.getAddress(),
                config.getLength(),
                normalizeFilterData(config.getHexData())
        );
    }

    private String normalizeFilterData(String hexData) {
        // Null or empty hex data becomes "0", matching the no-filter default.
        if (hexData == null || hexData.length() == 0) {
            return "0";
        }
        return hexData;
    }

    /**
     * Holds filter arguments already mapped to the service's integer bank code, in the order every
     * access call passes them.
     */
    private static final class TagFilter {
        final int bank;
        final int address;
        final int length;
        final String data;

        TagFilter(int bank, int address, int length, String data) {
            this.bank = bank;
            this.address = address;
            this.length = length;
            this.data = data;
        }
    }
}
