package device;

import android.text.TextUtils;

import java.util.Locale;

/**
 * The Bluetooth label printer models the app can drive, told apart by the name the printer shows
 * (PrinterAddress.shownName, compared without regard to case):
 * <ul>
 * <li>"JC…" Jingchen printers: the default type (GenPrintLabelRequest.PrinterType.JC, 0); printed
 * page by page from the label images by com.cytatix.kpbtprinter.PrinterManager.</li>
 * <li>"PT-…" printers (PT-50DC, PT-51DC, PT-54DC), which print receipts and labels ("mixture",
 * PrinterType.PT, 1): the server renders the labels for the printer's serial, the part of the name
 * after its last '_'. QueuedPrinter resets and initialises them before each job.</li>
 * <li>"GP-…" Gprinter printers (PrinterType.GP, 2), the printer's own name being its device
 * serial; printed by QueuedPrinter.</li>
 * <li>"kuaipi…" printers of the app's own service (also PrinterType.GP, 2, named by their full
 * name); printed by QueuedPrinter in its compatible mode.</li>
 * </ul>
 * Any other name is not a label printer the app supports.
 */
public final class DeviceNameChecker {
    private static final String JC = "jc";
    private static final String PT = "pt-";
    private static final String GP = "gp-";
    private static final String KP = "kuaipi";

    private DeviceNameChecker() {
    }

    private static boolean startsWith(String name, String prefix) {
        return !TextUtils.isEmpty(name) && name.trim().toLowerCase(Locale.ROOT).startsWith(prefix);
    }

    // ---- the four families ----

    /** Jingchen printer, the default type. */
    public static boolean isDefaultPrinter(String name) {
        return startsWith(name, JC);
    }

    /** PT- receipt and label printer: labels are rendered by the server for its serial. */
    public static boolean isMixture(String name) {
        return startsWith(name, PT);
    }

    /** Gprinter label printer. */
    public static boolean isGprinter(String name) {
        return startsWith(name, GP);
    }

    /** Label printer of the app's own printing service. */
    public static boolean isServicePrinter(String name) {
        return startsWith(name, KP);
    }

    /** Any label printer the app can print on. */
    public static boolean isSupported(String name) {
        return isDefaultPrinter(name) || isMixture(name) || isGprinter(name) || isServicePrinter(name);
    }

    /**
     * The printerType a label request carries for this printer: 1 for PT-, 2 for GP- and kuaipi,
     * 0 (JC) otherwise.
     */
    public static int markDevice(String name) {
        return isMixture(name) ? 1 : (isGprinter(name) || isServicePrinter(name)) ? 2 : 0;
    }

    /**
     * The serial of a PT- printer: the part of its name after the last '_' (the whole name when it
     * has none); "" for no name.
     */
    public static String getDeviceSn(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String trimmed = name.trim();
        int cut = trimmed.lastIndexOf('_');
        return cut >= 0 && cut < trimmed.length() - 1 ? trimmed.substring(cut + 1) : trimmed;
    }

    // ---- the same checks under the names the callers use ----

    public static boolean isValidName(String name) {
        return isSupported(name);
    }

    public static boolean isLabelPrinter(String name) {
        return isSupported(name);
    }

    public static boolean validateName(String name) {
        return isSupported(name);
    }

    public static boolean isBluetooth(String name) {
        return isMixture(name);
    }

    public static boolean isMixtureName(String name) {
        return isMixture(name);
    }

    public static boolean isMixPrinter(String name) {
        return isMixture(name);
    }

    public static String extractDeviceSn(String name) {
        return getDeviceSn(name);
    }

    /** Gprinter: its name is sent as the device serial. */
    public static boolean isWifi(String name) {
        return isGprinter(name);
    }

    public static boolean isLocalPrinter(String name) {
        return isGprinter(name);
    }

    /** The app's printing-service printer: its name is sent as the device serial. */
    public static boolean isNetwork(String name) {
        return isServicePrinter(name);
    }

    public static boolean isCloudPrinter(String name) {
        return isServicePrinter(name);
    }

    /** Printers of request type 2 (GP- or kuaipi), whose name is the device serial. */
    public static boolean isBluetoothName(String name) {
        return isGprinter(name) || isServicePrinter(name);
    }

    // ---- which connection prints it ----

    /** Printed page by page by PrinterManager. */
    public static boolean isImagePrinter(String name) {
        return isDefaultPrinter(name);
    }

    public static boolean isManagerPrinter(String name) {
        return isImagePrinter(name);
    }

    /** QueuedPrinter resets and initialises these before each job. */
    public static boolean requiresInit(String name) {
        return isMixture(name);
    }

    public static boolean isQueuedPrinter(String name) {
        return requiresInit(name);
    }

    public static boolean isStandardPrinter(String name) {
        return isGprinter(name);
    }

    public static boolean isQueuedSeries(String name) {
        return isStandardPrinter(name);
    }

    public static boolean isCompatiblePrinter(String name) {
        return isServicePrinter(name);
    }

    public static boolean isQueuedVariant(String name) {
        return isCompatiblePrinter(name);
    }
}
