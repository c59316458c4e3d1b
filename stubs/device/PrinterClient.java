// Stand-in for the unserved Bluetooth label printer SDK's job client (used by
// com.cytatix.kpbtprinter.QueuedPrinter); see DefaultPrinterClient.
package device;

import android.util.Pair;

import com.cytatix.kpbtprinter.bean.PrintInfo;
import com.cytatix.kpbtprinter.bean.PrinterAddress;

public interface PrinterClient {
    void setAddress(PrinterAddress address);

    /** Connects to the set address; false when the printer does not answer. */
    boolean connect();

    void reset();

    void initialize();

    /** Sends one job: (true, null) when printed, else (false, the cause). */
    Pair<Boolean, Exception> print(PrintInfo printInfo);

    void close();
}
