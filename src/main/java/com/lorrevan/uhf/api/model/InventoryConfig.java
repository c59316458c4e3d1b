/*
 * Immutable inventory settings: mode, optional filter, FastID and Tag Focus flags, a read-mode
 * code with a user-bank address and word count, and a multi-tag filter flag. Each shorter
 * constructor chains to the full one, setting every omitted flag to false and every omitted number
 * to 0.
 */
package com.lorrevan.uhf.api.model;

/**
 * Describes tag inventory behavior.
 */
public final class InventoryConfig {

    /**
     * Codes for the readMode field; no constructor checks that readMode is one of them.
     */
    public static final int READ_EPC = 0;
    public static final int READ_EPC_TID = 1;
    public static final int READ_EPC_TID_USER = 2;

    private final InventoryMode mode;
    private final FilterConfig filter;
    private final boolean fastIdEnabled;
    private final boolean tagFocusEnabled;
    private final int readMode;
    /**
     * User-bank start address and word count; they are only stored here, and no check ties them to
     * readMode.
     */
    private final int userAddress;
    private final int userWords;
    private final boolean multiTagFilterEnabled;

    public InventoryConfig(InventoryMode mode, FilterConfig filter) {
        this(mode, filter, false, false);
    }

    public InventoryConfig(
            InventoryMode mode,
            FilterConfig filter,
            boolean fastIdEnabled,
            boolean tagFocusEnabled) {
        // A zero read mode equals READ_EPC, so this form asks for EPC only, with a zero user-bank
        // address and word count.
        this(mode, filter, fastIdEnabled, tagFocusEnabled, 0, 0, 0);
    }

    public InventoryConfig(
            InventoryMode mode,
            FilterConfig filter,
            boolean fastIdEnabled,
            boolean tagFocusEnabled,
            int readMode,
            int userAddress,
            int userWords) {
        this(mode, filter, fastIdEnabled, tagFocusEnabled, readMode,
                userAddress, userWords, false);
    }

    public InventoryConfig(
            InventoryMode mode,
            FilterConfig filter,
            boolean fastIdEnabled,
            boolean tagFocusEnabled,
            int readMode,
            int userAddress,
            int userWords,
            boolean multiTagFilterEnabled) {
        // Values are stored as given: mode and filter may be null, and none of the numbers are
        // validated.
        this.mode = mode;
        this.filter = filter;
        this.fastIdEnabled = fastIdEnabled;
        this.tagFocusEnabled = tagFocusEnabled;
        this.readMode = readMode;
        this.userAddress = userAddress;
        this.userWords = userWords;
        this.multiTagFilterEnabled = multiTagFilterEnabled;
    }

    /**
     * Multi-tag inventory with no filter, FastID or Tag Focus, READ_EPC read mode, zero user
     * address and words, and the multi-tag filter off.
     */
    public static InventoryConfig defaultMulti() {
        return new InventoryConfig(InventoryMode.MULTI, null, false, false);
    }

    public FilterConfig getFilter() {
        return filter;
    }

    public InventoryMode getMode() {
        return mode;
    }

    public int getReadMode() {
        return readMode;
    }

    public int getUserAddress() {
        return userAddress;
    }

    public int getUserWords() {
        return userWords;
    }

    /**
     * Returns whether FastID should be enabled.
     */
    public boolean isFastIdEnabled() {
        return fastIdEnabled;
    }

    /**
     * Returns whether the multi-tag filter should be enabled.
     */
    public boolean isMultiTagFilterEnabled() {
        return multiTagFilterEnabled;
    }

    /**
     * Returns whether Tag Focus should be enabled during inventory.
     */
    public boolean isTagFocusEnabled() {
        return tagFocusEnabled;
    }
}
