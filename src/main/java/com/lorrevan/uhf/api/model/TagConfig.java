/*
 * Immutable parameters for one tag read, write, lock, unlock or kill call: target bank and range,
 * hex data, access and kill passwords, a lock-type code and an optional filter that selects the
 * tag.
 */
package com.lorrevan.uhf.api.model;

/**
 * Describes one tag-oriented operation.
 */
public final class TagConfig {

    private final Bank bank;
    private final int address;
    private final int length;
    private final String hexData;
    private final String accessPassword;
    private final String killPassword;
    private final int lockType;
    private final FilterConfig filter;

    /**
     * Stores every argument as given. Which fields matter depends on the operation, and none are
     * checked here, so nulls and negative numbers pass through unchanged.
     */
    public TagConfig(
            Bank bank,
            int address,
            int length,
            String hexData,
            String accessPassword,
            String killPassword,
            int lockType,
            FilterConfig filter) {
        this.bank = bank;
        this.address = address;
        this.length = length;
        this.hexData = hexData;
        this.accessPassword = accessPassword;
        this.killPassword = killPassword;
        this.lockType = lockType;
        this.filter = filter;
    }

    public String getAccessPassword() {
        return accessPassword;
    }

    public int getAddress() {
        return address;
    }

    public Bank getBank() {
        return bank;
    }

    public FilterConfig getFilter() {
        return filter;
    }

    public String getHexData() {
        return hexData;
    }

    public String getKillPassword() {
        return killPassword;
    }

    public int getLength() {
        return length;
    }

    public int getLockType() {
        return lockType;
    }
}
