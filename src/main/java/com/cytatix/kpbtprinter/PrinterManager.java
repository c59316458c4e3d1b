/*
 * Prints images on a Bluetooth printer one job at a time by loading each job's image file into a
 * bitmap and drawing it onto a single page. Callers use the shared instance. print queues a
 * PrintRunnable on the SerialExecutor. That runnable first ensures a connection to the saved
 * printer address, then draws and sends one page per job or per batch child. Device events arrive
 * through connectionCallback and, like print results, are forwarded to the single volatile
 * listener through the notify methods. remove clears pending jobs, closes the device and drops the
 * listener.
 */
package com.cytatix.kpbtprinter;

import android.content.Context;
import android.graphics.Bitmap;

import com.cytatix.kpbtprinter.bean.PrintInfo;
import com.cytatix.kpbtprinter.bean.PrinterAddress;

import java.util.List;

import callback.PrintStatusListener;
import callback.PrinterConnection;
import device.PrinterDevice;
import device.PrinterDevices;
import printer.PrinterAddressHelper;
import com.cytatix.operator.utils.BitmapUtils;
import device.DeviceNameChecker;

/**
 * 蓝牙打印机
 * <p>
 * 按图片路径加载bitmap后打印
 */
public class PrinterManager implements PrinterConnection {
    private Context context;
    private PrinterDevice connection;
    private static volatile PrinterManager instance;
    /**
     * Volatile because callers set it while worker threads read it. Each notify method copies it
     * to a local, so the null check and the call use the same reference even if remove clears it
     * in between.
     */
    private volatile PrintStatusListener listener;
    /**
     * Written only by notifyAddressChanged, and set to null when the device reports that its
     * address was cleared.
     */
    private PrinterAddress selectedAddress;

    /**
     * 管理并发任务, 保证同时只有一个图片在打印
     */
    private final SerialExecutor serialExecutor;

    /**
     * Relays device events to the listener. State changes are ignored, and a cleared address is
     * reported as a change to null.
     */
    private PrinterDevice.ConnectionCallback connectionCallback = new PrinterDevice.ConnectionCallback() {
        @Override
        public void onConnected() {
            notifyConnected();
        }

        @Override
        public void onAddressCleared() {
            notifyAddressChanged(null);
        }

        @Override
        public void onStateChanged(int status) {
        }

        @Override
        public void onPrintFailed(PrintInfo printInfo, int status) {
            notifyPrintFailed(printInfo, status);
        }

        @Override
        public void onDisconnected() {
            notifyDisconnected();
        }
    };

    /**
     * Passed to every connection.print call. Progress, start and finish are ignored here because
     * results come from the return value of print.
     */
    private PrinterDevice.PrintCallback printCallback = new PrinterDevice.PrintCallback() {
        @Override
        public void onProgress(int status) {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onStart() {
        }
    };

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock ensures only one is created. Only the first call's context is used.
     */
    public static PrinterManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PrinterManager.class) {
                if (instance == null) {
                    instance = new PrinterManager(context);
                }
            }
        }
        return instance;
    }

    private PrinterManager(Context context) {
        // Keeping the application context means the singleton does not hold onto an activity
        // passed in by a caller.
        this.context = context.getApplicationContext();
        this.connection = PrinterDevices.create(this.context, connectionCallback);
        serialExecutor = new SerialExecutor();
    }

    /**
     * Returns false, so the caller skips the job, when the info or its path is null or the bitmap
     * cannot be loaded.
     */
    private boolean drawPage(PrintInfo printInfo) {
        if (printInfo == null || printInfo.getImagePath() == null) return false;
        Bitmap bitmap = BitmapUtils.loadBitmap(printInfo.getImagePath());
        if (bitmap == null) return false;
        connection.setupPage(15.0, 30.0, 0, 1);
        connection.clearPage();

        // A bitmap at least 240 pixels tall is drawn with 0, 15 and 30, matching the page set up
        // above. A shorter one, say 200 pixels, gets 1.5, 12 and 27 instead.
        connection.drawBitmap(bitmap,
                0, bitmap.getHeight() >= 240 ? 0 : 1.5,
                bitmap.getHeight() >= 240 ? 15 : 12,
                bitmap.getHeight() >= 240 ? 30 : 27, 0);
        connection.endPage();
        return true;
    }

    /**
     * 确保打印机已连接
     *
     * @return 连接成功并可以使用返回true
     */
    public boolean ensureConnected() {
        // While a connection attempt is in progress, isBusy shows a wait message and this returns
        // true without starting another attempt.
        if (isBusy()) {
            return true;
        }

        // With no saved address this falls through and returns true without connecting.
        PrinterAddress address = PrinterAddressHelper.getSavedAddress(context);
        if (address != null) {
            // A name rejected by isImagePrinter gets an unsupported-device message and no
            // connection attempt.
            if (!DeviceNameChecker.isImagePrinter(address.shownName)) {
                if (listener != null) {
                    listener.showMessage(context.getString(PrinterStrings.unsupported_bluetooth));
                }
                return false;
            } else {
                notifyConnecting();
                // A failed connect is reported as a disconnection so the listener leaves its
                // connecting state.
                if (!connectTo(address)) {
                    notifyDisconnected();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Shows the wait message as a side effect whenever it returns true, so call it only where that
     * message is wanted.
     */
    public boolean isBusy() {
        boolean isBusy = isConnecting();
        if (isBusy && listener != null) {
            listener.showMessage(context.getString(PrinterStrings.wait_connecting_printer));
        }
        return isBusy;
    }

    ////////////
    //
    // 监听回调

    public void notifyPrintFailed(PrintInfo printInfo, int status) {
        PrintStatusListener l = listener;
        if (l != null) {
            l.onPrintFailed(printInfo, status, null);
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

    public void notifyAddressChanged(PrinterAddress address) {
        // Recorded even when no listener is set.
        this.selectedAddress = address;

        PrintStatusListener l = listener;
        if (l != null) {
            l.onAddressChanged();
        }
    }

    public void notifyConnecting() {
        PrintStatusListener l = listener;
        if (l != null) {
            l.onConnecting();
        }
    }

    public void notifyConnected() {
        PrintStatusListener l = listener;
        if (l != null) {
            l.onConnected();
        }
    }

    @Override
    public void remove() {
        serialExecutor.clear();
        connection.close();
        listener = null;
    }

    @Override
    public void print(PrintInfo printInfo) {
        // Returns at once. Jobs then run one after another, in submission order, on the shared
        // pool threads.
        serialExecutor.execute(new PrintRunnable(printInfo));
    }

    @Override
    public void setListener(PrintStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void close() {
        // Unlike remove, this keeps the listener and any queued jobs.
        connection.close();
    }

    @Override
    public void connect() {
        // Runs ensureConnected on a new thread so the connection attempt does not block the
        // caller.
        new Thread(new ConnectRunnable()).start();
    }

    public boolean connectTo(PrinterAddress address) {
        // Only the MAC address is passed on; the name and type are not used here.
        return connection.connect(address.macAddress);
    }

    public boolean isConnecting() {
        return connection.isConnecting();
    }


    private class ConnectRunnable implements Runnable {

        @Override
        public final void run() {
            ensureConnected();
        }
    }

    private class PrintRunnable implements Runnable {
        private PrintInfo printInfo;

        public PrintRunnable(PrintInfo printInfo) {
            this.printInfo = printInfo;
        }

        @Override
        public void run() {
            // 确保蓝牙设备已连接
            if (!ensureConnected()) {
                return;
            }

            if (printInfo.isBatch()) {
                // Only print mode 0 is handled; any other mode skips straight to onPrintEnded.
                if (printInfo.getPrintMode() == 0) {
                    List<PrintInfo> children = printInfo.getChildren();
                    if (children != null && !children.isEmpty()) {
                        for (int i = 0; i < children.size(); i++) {
                            PrintInfo singlePrintInfo = children.get(i);
                            notifyPrintStarted(singlePrintInfo);
                            // A child whose image cannot be loaded gets onPrintStarted but neither
                            // success nor failure.
                            if (!drawPage(singlePrintInfo)) {
                                continue;
                            }

                            if (connection.print(singlePrintInfo, printCallback)) {
                                notifyPrintSucceeded(singlePrintInfo);
                            } else {
                                notifyPrintFailed(singlePrintInfo, -1);
                                // A failed send drops every job still queued behind this one, yet
                                // the loop goes on with the remaining children of this batch.
                                serialExecutor.clear();
                            }
                        }
                    }
                }
            } else {
                if (printInfo.getPrintMode() == 0) {
                    notifyPrintStarted(printInfo);
                    if (drawPage(printInfo)) {
                        if (connection.print(printInfo, printCallback)) {
                            notifyPrintSucceeded(printInfo);
                        } else {
                            notifyPrintFailed(printInfo, -1);
                            serialExecutor.clear();
                        }
                        // Called after the single page whether the send succeeded or failed, but
                        // not when drawPage returned false.
                        connection.endPrint();
                    }
                }
            }
            // Reported once for the whole job, batch or single, after all its pages.
            notifyPrintEnded(printInfo);
        }

    }
}
