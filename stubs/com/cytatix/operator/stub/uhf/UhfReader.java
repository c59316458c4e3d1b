// Stand-in for the built-in UHF RFID reader of a handheld terminal: the system service "idata_uhf"
// (com.lorrevan.UHFManager) that the app's UHF SDK reaches through UHFInterface. It powers on and
// off, keeps its FastID and TagFocus options as set, and while it is on it reports every tag in front
// of it (put there by a run or test with putInFront, as the user holds the reader's trigger over the
// tag) to the registered callbacks every 100 ms, as a reader reads a tag again and again while it
// is in the field, in the device's form {read-mode data, EPC, RSSI}.
package com.cytatix.operator.stub.uhf;

import android.os.IUHFResultListener;

import com.lorrevan.UHFManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class UhfReader extends UHFManager {

    /** The name the app asks the system for. */
    public static final String SERVICE = "idata_uhf";

    private static final List<UhfReader> INSTALLED = new CopyOnWriteArrayList<>();

    private final Map<String, Integer> inFront = new LinkedHashMap<>();
    private final List<IUHFResultListener> callbacks = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService radio = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "uhf-reader");
        t.setDaemon(true);
        return t;
    });
    private boolean powered;
    private final int power = 30;
    private boolean fastId;
    private boolean tagFocus;

    private UhfReader() {
        radio.scheduleAtFixedRate(this::report, 100, 100, TimeUnit.MILLISECONDS);
    }

    /** Makes a new reader the system's "idata_uhf" service, as the terminal's system image does, and returns it. */
    public static UhfReader install() {
        UhfReader reader = new UhfReader();
        INSTALLED.add(reader);
        try {
            Class<?> registry = Class.forName("android.app.SystemServiceRegistry");
            Field field = registry.getDeclaredField("SYSTEM_SERVICE_FETCHERS");
            field.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<String, Object> fetchers = (Map<String, Object>) field.get(null);
            Class<?> fetcher = Class.forName("android.app.SystemServiceRegistry$ServiceFetcher");
            fetchers.put(SERVICE, Proxy.newProxyInstance(fetcher.getClassLoader(), new Class<?>[]{fetcher},
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "getService": return reader;
                            case "hashCode": return System.identityHashCode(proxy);
                            case "equals": return proxy == args[0];
                            default: return SERVICE;
                        }
                    }));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no system service registry to add the UHF reader to", e);
        }
        return reader;
    }

    /** Takes the reader out of the system again (before the test environment is reset) and switches it off. */
    public static void uninstall() {
        try {
            Field field = Class.forName("android.app.SystemServiceRegistry").getDeclaredField("SYSTEM_SERVICE_FETCHERS");
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).remove(SERVICE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (UhfReader r : INSTALLED) r.radio.shutdownNow();
        INSTALLED.clear();
    }

    /** A tag comes into the reader's field (read while the reader is on). */
    public synchronized void putInFront(String epc, int rssi) {
        inFront.put(epc.toUpperCase(), rssi);
    }

    /** Whether the app has the reader powered on. */
    public synchronized boolean isOn() {
        return powered;
    }

    private void report() {
        List<String[]> out = new ArrayList<>();
        synchronized (this) {
            if (!powered || callbacks.isEmpty()) return;
            for (Map.Entry<String, Integer> tag : inFront.entrySet()) {
                out.add(new String[]{"", tag.getKey(), String.valueOf(tag.getValue())});
            }
        }
        for (String[] data : out) {
            for (IUHFResultListener l : callbacks) {
                try {
                    l.onUHFCallBack(data);
                } catch (RuntimeException e) { // the reader goes on reading whatever a callback does
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public synchronized boolean powerOn() {
        powered = true;
        return true;
    }

    @Override
    public synchronized boolean powerOff() {
        powered = false;
        return true;
    }

    @Override
    public synchronized boolean startInventoryTag() {
        return powered; // a reader that is on reads what is in front of it
    }

    @Override
    public synchronized boolean stopInventory() {
        return powered;
    }

    @Override
    public synchronized int powerGet() {
        return powered ? power : -1;
    }

    @Override
    public synchronized boolean setFastID(boolean param) {
        fastId = param;
        return powered;
    }

    @Override
    public synchronized boolean getFastID() {
        return fastId;
    }

    @Override
    public synchronized boolean setTagFocus(boolean param) {
        tagFocus = param;
        return powered;
    }

    @Override
    public synchronized boolean getTagFocus() {
        return tagFocus;
    }

    @Override
    public synchronized boolean inventoryTagBankSet(int bank, int ptr, int cnt, boolean showMode) {
        return powered;
    }

    @Override
    public synchronized boolean inventoryFilterData(int bank, int ptr, int cnt, String filter, boolean isInvert) {
        return powered;
    }

    @Override
    public void registerUHFCallback(IUHFResultListener listener) {
        if (!callbacks.contains(listener)) callbacks.add(listener);
    }

    @Override
    public void unregisterUHFCallback(IUHFResultListener listener) {
        callbacks.remove(listener);
    }
}
