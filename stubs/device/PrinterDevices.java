// Stand-in for the unserved Bluetooth label printer SDK (the "device" library of
// com.cytatix.kpbtprinter): there is no printer radio here, so which printers answer is what a run
// or test puts in with setReachable; everything the app sends stays in the devices to be read.
package device;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class PrinterDevices {
    private static final Set<String> REACHABLE = Collections.synchronizedSet(new HashSet<>());

    private PrinterDevices() {
    }

    /** Opens the page-printing device of the app; events go to callback. */
    public static PrinterDevice create(Context context, PrinterDevice.ConnectionCallback callback) {
        return new PrinterDevice(callback);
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
