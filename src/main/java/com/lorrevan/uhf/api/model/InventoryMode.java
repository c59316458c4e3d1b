package com.lorrevan.uhf.api.model;

/**
 * Inventory mode.
 */
public enum InventoryMode {
    /**
     * defaultMulti() in InventoryConfig selects MULTI.
     */
    SINGLE,
    MULTI
}
