package callback;

import com.cytatix.kpbtprinter.bean.PrintInfo;

/**
 * A connection to the saved Bluetooth label printer (com.cytatix.kpbtprinter's PrinterManager and
 * QueuedPrinter), driven by LabelPrintService: connect, print jobs, close, and remove when the
 * service drops it for another connection.
 */
public interface PrinterConnection {
    void connect();

    void print(PrintInfo printInfo);

    /** Closes the link to the printer; queued jobs and the listener stay. */
    void close();

    /** Closes the link and forgets the listener. */
    void remove();

    void setListener(PrintStatusListener listener);
}
