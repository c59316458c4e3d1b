package scanner;

/**
 * <pre>
 * desc   : 扫描阀值获取
 * </pre>
 */

public final class ScanGate {
    /**
     * Returns false for every listener; the listener is not read.
     */
    public static boolean canScan(ScanHost.ScanStateListener scanStateListener) {
        return false;
    }
}
