package scanner;

/**
 * Scan callbacks of screens that handle the scanned codes themselves.
 */
public final class ScanHelper {
    private ScanHelper() {
    }

    /**
     * Gets every code the hardware scanner reads on the screen, as read (the screen routes it).
     */
    public interface Callback extends ScanHost.ScanStateListener {
        @Override
        default boolean isScanEnabled() {
            return true;
        }
    }

    /**
     * Same as {@link Callback}, for the product lists.
     */
    public interface ScanCallback extends Callback {
    }
}
