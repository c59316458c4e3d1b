package com.lorrevan.uhf.api.model;

/**
 * What the reader's trigger does: scan barcodes or read RFID tags. The value is the reader's own
 * mode number (UHFJNI reports a change into mode 1 as entering RFID mode).
 */
public enum WorkMode {
    SCAN(0),
    RFID(1);

    private final int value;

    WorkMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
