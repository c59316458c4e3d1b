/*
 * Holds string resource ids that PrinterManager and QueuedPrinter pass to Context.getString for
 * the messages shown through the listener.
 */
package com.cytatix.kpbtprinter;

public final class PrinterStrings {
    private PrinterStrings() {
    }


    public static final int wait_connecting_printer = 2131760057;

    public static final int print_success = 2131758436;


    public static final int connect_printer_success = 2131756030;

    public static final int connect_printer_failed = 2131756029;

    public static final int print_failed = 2131758335;

    public static final int unsupported_bluetooth = 2131759932;


    public static final int disconnect_printer = 2131756445;
}
