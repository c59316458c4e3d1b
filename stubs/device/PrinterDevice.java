// Stand-in for the unserved Bluetooth label printer SDK's page printer (used by
// com.cytatix.kpbtprinter.PrinterManager): it connects to a printer that PrinterDevices marks
// reachable, and keeps every page the app sets up and draws, and every printed job, to be read.
package device;

import android.graphics.Bitmap;

import com.cytatix.kpbtprinter.bean.PrintInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrinterDevice {

    public interface ConnectionCallback {
        void onConnected();

        void onAddressCleared();

        void onStateChanged(int status);

        void onPrintFailed(PrintInfo printInfo, int status);

        void onDisconnected();
    }

    public interface PrintCallback {
        void onProgress(int status);

        void onFinish();

        void onStart();
    }

    /** One bitmap drawn on a page, placed in millimetres. */
    public static final class DrawnBitmap {
        public final Bitmap bitmap;
        public final double x, y, width, height;
        public final int rotation;

        DrawnBitmap(Bitmap bitmap, double x, double y, double width, double height, int rotation) {
            this.bitmap = bitmap;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.rotation = rotation;
        }
    }

    /** One label page, its size in millimetres and what was drawn on it. */
    public static final class Page {
        public final double width, height;
        public final int orientation, copies;
        public final List<DrawnBitmap> bitmaps = new ArrayList<>();

        Page(double width, double height, int orientation, int copies) {
            this.width = width;
            this.height = height;
            this.orientation = orientation;
            this.copies = copies;
        }
    }

    /** A job sent to the printer with the pages it printed. */
    public static final class PrintedJob {
        public final PrintInfo printInfo;
        public final List<Page> pages;

        PrintedJob(PrintInfo printInfo, List<Page> pages) {
            this.printInfo = printInfo;
            this.pages = pages;
        }
    }

    private final ConnectionCallback callback;
    private String connectedAddress;
    private volatile boolean connecting;
    private Page page;
    private final List<Page> pendingPages = new ArrayList<>();
    private final List<PrintedJob> printedJobs = new ArrayList<>();

    PrinterDevice(ConnectionCallback callback) {
        this.callback = callback;
    }

    /** Connects to the printer with this MAC address; false when it does not answer. */
    public synchronized boolean connect(String macAddress) {
        if (macAddress != null && macAddress.equalsIgnoreCase(connectedAddress)) {
            return true;
        }
        connecting = true;
        try {
            if (!PrinterDevices.isReachable(macAddress)) {
                return false;
            }
            connectedAddress = macAddress;
        } finally {
            connecting = false;
        }
        if (callback != null) {
            callback.onConnected();
        }
        return true;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public synchronized boolean isConnected() {
        return connectedAddress != null;
    }

    public synchronized String getConnectedAddress() {
        return connectedAddress;
    }

    public synchronized void close() {
        boolean wasConnected = connectedAddress != null;
        connectedAddress = null;
        page = null;
        pendingPages.clear();
        if (wasConnected && callback != null) {
            callback.onDisconnected();
        }
    }

    /** Starts a page of width x height millimetres. */
    public synchronized void setupPage(double width, double height, int orientation, int copies) {
        page = new Page(width, height, orientation, copies);
    }

    public synchronized void clearPage() {
        if (page != null) {
            page.bitmaps.clear();
        }
    }

    public synchronized void drawBitmap(Bitmap bitmap, double x, double y, double width, double height, int rotation) {
        if (page != null && bitmap != null) {
            page.bitmaps.add(new DrawnBitmap(bitmap, x, y, width, height, rotation));
        }
    }

    public synchronized void endPage() {
        if (page != null) {
            pendingPages.add(page);
            page = null;
        }
    }

    /**
     * Prints the pages ended since the last job; false, with onPrintFailed, when no printer is
     * connected or there is nothing to print.
     */
    public boolean print(PrintInfo printInfo, PrintCallback printCallback) {
        List<Page> pages;
        synchronized (this) {
            if (connectedAddress == null || pendingPages.isEmpty()) {
                pages = null;
            } else {
                pages = new ArrayList<>(pendingPages);
                pendingPages.clear();
            }
        }
        if (pages == null) {
            if (callback != null) {
                callback.onPrintFailed(printInfo, -1);
            }
            return false;
        }
        if (printCallback != null) {
            printCallback.onStart();
        }
        for (int i = 0; i < pages.size(); i++) {
            if (printCallback != null) {
                printCallback.onProgress(i + 1);
            }
        }
        synchronized (this) {
            printedJobs.add(new PrintedJob(printInfo, pages));
        }
        if (printCallback != null) {
            printCallback.onFinish();
        }
        return true;
    }

    /** Ends the current job: pages drawn but not printed are dropped. */
    public synchronized void endPrint() {
        page = null;
        pendingPages.clear();
    }

    public synchronized List<PrintedJob> getPrintedJobs() {
        return Collections.unmodifiableList(new ArrayList<>(printedJobs));
    }
}
