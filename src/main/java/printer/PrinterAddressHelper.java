package printer;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cytatix.kpbtprinter.bean.PrinterAddress;

/**
 * Keeps the Bluetooth label printer chosen in BtPrinterFragment: its shown name, MAC address and
 * address type, in the app's own preferences. The label print screens, LabelPrintService and the
 * printer connections read it back; null means no label printer was chosen yet.
 */
public final class PrinterAddressHelper {
    private static final String PREFS = "kp_label_printer";
    private static final String KEY_NAME = "shown_name";
    private static final String KEY_MAC = "mac_address";
    private static final String KEY_TYPE = "address_type";

    private PrinterAddressHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The saved label printer, or null when none was saved.
     */
    public static PrinterAddress getAddress(Context context) {
        SharedPreferences sp = prefs(context);
        String mac = sp.getString(KEY_MAC, null);
        if (TextUtils.isEmpty(mac)) {
            return null;
        }
        PrinterAddress.AddressType type;
        try {
            type = PrinterAddress.AddressType.valueOf(sp.getString(KEY_TYPE, PrinterAddress.AddressType.SPP.name()));
        } catch (IllegalArgumentException e) {
            type = PrinterAddress.AddressType.SPP;
        }
        return new PrinterAddress(sp.getString(KEY_NAME, ""), mac, type);
    }

    /** Same as {@link #getAddress}. */
    public static PrinterAddress load(Context context) {
        return getAddress(context);
    }

    /** Same as {@link #getAddress}. */
    public static PrinterAddress getPrinterAddress(Context context) {
        return getAddress(context);
    }

    /** Same as {@link #getAddress}. */
    public static PrinterAddress loadAddress(Context context) {
        return getAddress(context);
    }

    /** Same as {@link #getAddress}. */
    public static PrinterAddress getSavedAddress(Context context) {
        return getAddress(context);
    }

    /**
     * Replaces the saved label printer; null forgets it.
     */
    public static void saveAddress(Context context, PrinterAddress address) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (address == null) {
            editor.clear();
        } else {
            editor.putString(KEY_NAME, address.shownName)
                    .putString(KEY_MAC, address.macAddress)
                    .putString(KEY_TYPE, (address.addressType == null ? PrinterAddress.AddressType.SPP : address.addressType).name());
        }
        editor.apply();
    }
}
