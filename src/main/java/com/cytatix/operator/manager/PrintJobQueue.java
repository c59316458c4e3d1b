package com.cytatix.operator.manager;

/**
 * The print queue under the name the printer drivers use: the drivers (Bluetooth, LPR) extend its
 * {@code PrinterDriver} and report their failures to it; the work is {@link PrintManager}'s.
 */
public class PrintJobQueue extends PrintManager {
    PrintJobQueue() {
        super();
    }
}
