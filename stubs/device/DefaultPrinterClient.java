// Stand-in for the unserved Bluetooth label printer SDK's job client: it connects to a printer
// that PrinterDevices marks reachable and keeps the commands (reset, initialize) and jobs the app
// sends, to be read.
package device;

import android.util.Pair;

import com.cytatix.kpbtprinter.bean.PrintInfo;
import com.cytatix.kpbtprinter.bean.PrinterAddress;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records what is sent to a label printer: connect succeeds only when an address is set and
 * PrinterDevices reports its MAC reachable; reset, initialize and close are logged only while
 * connected, and print logs a job only when connected and given an image path or paths.
 */
public class DefaultPrinterClient implements PrinterClient {
    private PrinterAddress address;
    private boolean connected;
    private final List<String> commands = new ArrayList<>();
    private final List<PrintInfo> printed = new ArrayList<>();

    @Override
    public synchronized void setAddress(PrinterAddress address) {
        if (this.address != null && !this.address.equals(address)) {
            connected = false;
        }
        this.address = address;
    }

    public synchronized PrinterAddress getAddress() {
        return address;
    }

    @Override
    public synchronized boolean connect() {
        connected = address != null && PrinterDevices.isReachable(address.macAddress);
        return connected;
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    @Override
    public synchronized void reset() {
        if (connected) {
            commands.add("reset");
        }
    }

    @Override
    public synchronized void initialize() {
        if (connected) {
            commands.add("initialize");
        }
    }

    @Override
    public synchronized Pair<Boolean, Exception> print(PrintInfo printInfo) {
        if (!connected) {
            return new Pair<>(false, new IOException("printer not connected"));
        }
        if (printInfo == null || (printInfo.getImagePath() == null
                && (printInfo.getImagePaths() == null || printInfo.getImagePaths().isEmpty()))) {
            return new Pair<>(false, new IllegalArgumentException("nothing to print"));
        }
        commands.add("print");
        printed.add(printInfo);
        return new Pair<>(true, null);
    }

    @Override
    public synchronized void close() {
        if (connected) {
            commands.add("close");
        }
        connected = false;
    }

    /** The commands sent, in order ("reset", "initialize", "print", "close"). */
    public synchronized List<String> getCommands() {
        return Collections.unmodifiableList(new ArrayList<>(commands));
    }

    public synchronized List<PrintInfo> getPrinted() {
        return Collections.unmodifiableList(new ArrayList<>(printed));
    }
}
