/*
 * Static hooks that scanner hosts call from their destroy, pause and resume callbacks.
 */
package scanner;

/**
 * <pre>
 * desc   : 扫描器的生命周期
 * </pre>
 */

public final class ScannerLifecycle {
    public static void destroyScanner(ScanHost scanner) {
    }

    public static void pauseScanner(ScanHost scanner) {
    }

    public static void resumeScanner(ScanHost scanner) {
    }
}
