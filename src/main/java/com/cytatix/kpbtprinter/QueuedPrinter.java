/*
 * Sends print jobs to a PrinterClient on a single background thread, so jobs run one at a time in
 * submission order. Each PrintJob2 checks the saved printer address and connects. For printers
 * that need it, it runs reset and initialize. It then prints one job or each child of a batch.
 * Results go to the volatile listener through the notify methods. The client is closed after a
 * failure and whenever the job's remaining count is not zero.
 */
package com.cytatix.kpbtprinter;

import android.content.Context;
import android.util.Pair;

import com.cytatix.kpbtprinter.bean.PrintInfo;
import com.cytatix.kpbtprinter.bean.PrinterAddress;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callback.PrintStatusListener;
import callback.PrinterConnection;
import device.DefaultPrinterClient;
import device.PrinterClient;
import printer.PrinterAddressHelper;
import device.DeviceNameChecker;

public class QueuedPrinter implements PrinterConnection {
    private Context context;
    private ExecutorService executor;
    private PrinterClient printer;
    private volatile PrintStatusListener listener;

    private static volatile QueuedPrinter instance;

    /**
     * Double-checked locking on a volatile field creates one instance; later calls ignore their
     * context.
     */
    public static QueuedPrinter getInstance(Context context) {
        if (instance == null) {
            synchronized (QueuedPrinter.class) {
                if (instance == null) {
                    instance = new QueuedPrinter(context);
                }
            }
        }
        return instance;
    }

    private QueuedPrinter(Context context) {
        this.context = context.getApplicationContext();
        printer = new DefaultPrinterClient();
        // A single worker thread is what keeps jobs strictly in order.
        executor = Executors.newSingleThreadExecutor();
    }

    public boolean isReady() {
        return true;
    }

    /**
     * On success the listener gets success, then ended. On failure the client is closed first and
     * only onPrintFailed follows, carrying the client's exception.
     */
    private void printSingle(PrintInfo printInfo) {
        notifyPrintStarted(printInfo);
        Pair<Boolean, Exception> pair = printer.print(printInfo);
        if (pair.first) {
            notifyPrintSucceeded(printInfo);
            notifyPrintEnded(printInfo);
        } else {
            close();
            notifyPrintFailed(printInfo, -1, pair.second);
        }
        // A job whose remaining count is not zero also closes the client, even after success; a
        // count of zero leaves the connection open.
        if (!printInfo.isFinished()) {
            close();
        }
    }

    private void printBatch(PrintInfo printInfo) {
        List<PrintInfo> children = printInfo.getChildren();
        // A missing or empty child list prints nothing and sends no notifications.
        if (children == null || children.isEmpty()) return;
        for (int i = 0; i < children.size(); i++) {
            PrintInfo singlePrintInfo = children.get(i);
            notifyPrintStarted(singlePrintInfo);

            Pair<Boolean, Exception> pair = printer.print(singlePrintInfo);
            if (!pair.first) {
                notifyPrintFailed(singlePrintInfo, -1, pair.second);
                // The first failed child stops the batch, and later children get no notifications.
                close();
                break;
            }

            notifyPrintSucceeded(singlePrintInfo);
            notifyPrintEnded(singlePrintInfo);

            if (!printInfo.isFinished()) {
                try {
                    // The pause counts in half-seconds: a delay of 3 sleeps 1500 ms. It is skipped
                    // when the parent's remaining count is zero, and an interrupt just cuts it
                    // short.
                    Thread.sleep(singlePrintInfo.getDelay() * 500L);
                } catch (Throwable t) {
                }
            }
        }

        if (!printInfo.isFinished()) {
            close();
        }

    }

    /////////////////////////////////////////////////////////////////////////////////////////////////

    public boolean ensureAddressSupported() {
        // With no saved address, nothing is set on the client and this returns true.
        PrinterAddress address = PrinterAddressHelper.getSavedAddress(context);
        if (address != null) {
            // A name accepted by any of the three checks is handed to the client. Any other name
            // gets an unsupported-device message and stops the job.
            if (DeviceNameChecker.requiresInit(address.shownName)
                    || DeviceNameChecker.isStandardPrinter(address.shownName)
                    || DeviceNameChecker.isCompatiblePrinter(address.shownName)
            ) {
                printer.setAddress(address);
            } else {
                if (listener != null) {
                    listener.showMessage(context.getString(PrinterStrings.unsupported_bluetooth));
                }
                return false;
            }
        }
        return true;
    }

    public void notifyPrintFailed(PrintInfo printInfo, int cause, Exception e) {
        PrintStatusListener l = listener;
        if (l != null) {
            l.onPrintFailed(printInfo, cause, e);
        }
    }

    public void notifyPrintEnded(PrintInfo printInfo) {
        PrintStatusListener l = listener;
        if (l != null) {
            l.onPrintEnded(printInfo);
        }
    }

    public void notifyPrintStarted(PrintInfo printInfo) {
        PrintStatusListener l = listener;
        if (l != null) {
            l.onPrintStarted(printInfo);
        }
    }

    public void notifyPrintSucceeded(PrintInfo printInfo) {
        PrintStatusListener l = listener;
        if (l != null) {
            l.onPrintSuccess(printInfo);
        }
    }

    public void notifyDisconnected() {
        PrintStatusListener l = listener;
        if (l != null) {
            l.onDisconnected();
        }
    }

    public void notifyConnecting() {
        PrintStatusListener l = listener;
        if (l != null) {
            l.onConnecting();
        }
    }

    @Override
    public void remove() {
        // Closes the client and drops the listener. Jobs already queued on the executor still run.
        printer.close();
        listener = null;
    }

    @Override
    public void print(PrintInfo printInfo) {
        executor.execute(new PrintJob2(printInfo));
    }

    @Override
    public void setListener(PrintStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void close() {
        printer.close();
    }

    @Override
    public void connect() {
        isReady();
    }

    private class PrintJob2 implements Runnable {

        private PrintInfo printInfo;

        PrintJob2(PrintInfo printInfo) {
            this.printInfo = printInfo;
        }

        @Override
        public void run() {
            if (!ensureAddressSupported()) {
                return;
            }

            // The connecting notice comes before the connect attempt, and a failed attempt is
            // reported as a disconnection.
            notifyConnecting();

            if (printer.connect()) {
                // This check uses the job's own address string, not the saved address's name.
                if (DeviceNameChecker.requiresInit(printInfo.getAddress())) {
                    printer.reset();
                    printer.initialize();
                }

                if (printInfo.isBatch()) {
                    printBatch(printInfo);
                } else {
                    printSingle(printInfo);
                }
            } else {
                notifyDisconnected();
            }
        }
    }
}
