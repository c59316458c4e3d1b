// Stand-in for the unserved iScan barcode-engine SDK of some handheld terminals: there is no scan
// engine here, so it only keeps the requested state (scanning stopped, scan key locked or not).
package com.example.iscandemo;

import android.content.Context;

public class iScanInterface {
    private boolean scanning;
    private boolean scanKeyLocked;

    public iScanInterface(Context context) {
    }

    public void scan_stop() {
        scanning = false;
    }

    public void lockScanKey(boolean lock) {
        scanKeyLocked = lock;
    }

    public boolean isScanKeyLocked() {
        return scanKeyLocked;
    }
}
