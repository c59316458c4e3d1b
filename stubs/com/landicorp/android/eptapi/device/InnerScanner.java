// Stand-in for the unserved Landi EPT device SDK's built-in barcode scanner: there is no Landi
// scan service here, so start reports ERROR_NO_SERVICE through the listener's onScanFail.
package com.landicorp.android.eptapi.device;

public final class InnerScanner {
    public static final int ERROR_NO_SERVICE = -1;
    private static final InnerScanner INSTANCE = new InnerScanner();

    private ScanListener listener;

    public interface ScanListener {
        void onScanSuccess(String barcode);

        void onScanTimeOut();

        void onScanFail(int error);
    }

    private InnerScanner() {
    }

    public static InnerScanner getInstance() {
        return INSTANCE;
    }

    public synchronized void setOnScanListener(ScanListener listener) {
        this.listener = listener;
    }

    /** Starts a scan of at most timeoutSeconds; without a scan service it fails at once. */
    public void start(int timeoutSeconds) {
        ScanListener l;
        synchronized (this) {
            l = listener;
        }
        if (l != null) {
            l.onScanFail(ERROR_NO_SERVICE);
        }
    }

    public synchronized void stopListen() {
        listener = null;
    }

    public void stop() {
        // No scan is ever running.
    }
}
