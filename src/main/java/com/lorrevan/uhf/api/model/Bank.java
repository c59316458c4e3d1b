package com.lorrevan.uhf.api.model;

/**
 * RFID memory bank enumeration.
 */
public enum Bank {
    /**
     * Declaration order matches EPC Gen2 bank numbers 0 to 3, so ordinal() equals the bank number.
     */
    RESERVED,
    EPC,
    TID,
    USER
}
