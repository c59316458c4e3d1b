package com.lorrevan.uhf.api.model;

/**
 * Defines a tag filter condition for inventory and tag operations:
 * memory bank, address, length, and match data.
 */
public final class FilterConfig {

    private final Bank bank;
    private final int address;
    private final int length;
    private final String hexData;

    /**
     * Nothing is validated. bank and hexData may be null, and address or length may be any int,
     * including negative values.
     */
    public FilterConfig(Bank bank, int address, int length, String hexData) {
        this.bank = bank;
        this.address = address;
        this.length = length;
        this.hexData = hexData;
    }

    public int getAddress() {
        return address;
    }

    public Bank getBank() {
        return bank;
    }

    public String getHexData() {
        return hexData;
    }

    public int getLength() {
        return length;
    }
}
