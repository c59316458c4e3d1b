package selection;

/**
 * Receives the code read by a scan (camera scan screen, or a scanner typing into a field).
 */
public interface ScanResultCallback {
    void onScanResult(String code);

    /**
     * Same as {@link #onScanResult}.
     */
    default void onResult(String code) {
        onScanResult(code);
    }
}
