package scanner;

import android.view.KeyEvent;

/**
 * <pre>
 * desc   : 条形码扫描平台接口
 * </pre>
 */

public interface ScanHost {
    /**
     * Receives one barcode per completed scan.
     */
    interface ScanResultCallback {
        void onScanned(String barcode);
    }

    interface ScanStateListener {
        /**
         * Screens that do not say otherwise take the scanner's codes while they are shown.
         */
        default boolean isScanEnabled() {
            return true;
        }

        void onScanResult(String barcode);
    }

    void onDestroy();

    /**
     * Returning true marks the key as consumed by the scanner.
     */
    boolean onKeyDown(int key, KeyEvent event);

    boolean onKeyUp(int key, KeyEvent event);

    void onPause();

    void onResume();
}
