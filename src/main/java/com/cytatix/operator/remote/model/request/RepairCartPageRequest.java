/*
 * Paging request for one repair cart. It adds a cart id, a staff id and a sort key to the
 * inherited PageRequest fields, and the sort key is paired with an int direction. Every field has
 * a final getter and setter that stores or returns the value unchanged.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public final class RepairCartPageRequest extends PageRequest {
    private long cartId;

    /**
     * Plain int with no range check, so an unset direction reads as 0.
     */
    private int sortDirection;

    private String sortKey;

    private long staffId;

    public final long getCartId() {
        return this.cartId;
    }

    public final int getSortDirection() {
        return this.sortDirection;
    }

    public final String getSortKey() {
        return this.sortKey;
    }

    public final long getStaffId() {
        return this.staffId;
    }

    public final void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public final void setSortDirection(int sortDirection) {
        this.sortDirection = sortDirection;
    }

    public final void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public final void setStaffId(long staffId) {
        this.staffId = staffId;
    }
}
