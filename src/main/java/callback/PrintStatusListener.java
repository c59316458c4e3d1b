package callback;

import com.cytatix.kpbtprinter.bean.PrintInfo;

/**
 * Connection and print status of a {@link PrinterConnection}, reported to LabelPrintService.
 */
public interface PrintStatusListener {
    /** A message for the user, e.g. that the saved printer is not supported. */
    void showMessage(String content);

    void onConnecting();

    void onConnected();

    void onConnectFailed();

    void onDisconnected();

    void onPrintStarted(PrintInfo printInfo);

    void onPrintSuccess(PrintInfo printInfo);

    /** errType is the printer's status code (-1 when the printer gave none); e may be null. */
    void onPrintFailed(PrintInfo printInfo, int errType, Exception e);

    void onPrintEnded(PrintInfo printInfo);

    /**
     * The printer dropped its saved address. LabelPrintService reads the address anew for every
     * command, so it needs nothing more here.
     */
    default void onAddressChanged() {
    }
}
