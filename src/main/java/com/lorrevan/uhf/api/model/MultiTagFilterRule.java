/*
 * Immutable rule naming a memory bank, address, length and hex match data. It has the same fields
 * as FilterConfig but is a separate type, collected by MultiTagFilterConfig.
 */
package com.lorrevan.uhf.api.model;

/**
 * One multi-tag filter rule.
 */
public final class MultiTagFilterRule {

    private final Bank bank;
    private final int address;
    private final int length;
    private final String hexData;

    /**
     * No argument is validated, so bank and hexData may be null.
     */
    public MultiTagFilterRule(Bank bank, int address, int length, String hexData) {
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
