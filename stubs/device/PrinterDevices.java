// Stand-in for the unserved Bluetooth label printer SDK (the "device" library of
// com.cytatix.kpbtprinter): there is no printer radio here, so which printers answer is what a run
// or test puts in with setReachable; everything the app sends stays in the devices to be read.
package device;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.List;
import java.util.Set;

public final class PrinterDevices {
    private static final Set<String> REACHABLE = Collections.synchronizedSet(new HashSet<>());
    private static final List<PrinterDevice> OPENED = Collections.synchronizedList(new ArrayList<>());

    private PrinterDevices() {
    }

    /** Opens the page-printing device of the app; events go to callback. */
    public static PrinterDevice create(Context context, PrinterDevice.ConnectionCallback callback) {
        PrinterDevice device = new PrinterDevice(callback);
        OPENED.add(device);
        return device;
    }

    /** Every page-printing device the app opened, to read what it printed. */
    public static List<PrinterDevice> opened() {
        synchronized (OPENED) {
            return new ArrayList<>(OPENED);
        }
    }

    /** Makes the printer with this MAC address answer a connect (or stop answering). */
    public static void setReachable(String macAddress, boolean reachable) {
        if (macAddress == null) {
            return;
        }
        if (reachable) {
            REACHABLE.add(macAddress.toUpperCase(Locale.ROOT));
        } else {
            REACHABLE.remove(macAddress.toUpperCase(Locale.ROOT));
        }
    }

    public static boolean isReachable(String macAddress) {
        return macAddress != null && REACHABLE.contains(macAddress.toUpperCase(Locale.ROOT));
    }
}
