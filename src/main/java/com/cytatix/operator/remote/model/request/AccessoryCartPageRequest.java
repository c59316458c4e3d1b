/*
 * Paged query that adds a cart id and a staff id, both private and reached through getters and
 * setters, and that an injector can create through its Inject constructor. Gson writes private
 * fields too, so both ids are sent with the inherited page fields.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import javax.inject.Inject;

public final class AccessoryCartPageRequest extends PageRequest {
    private long cartId;
    private long staffId;

    @Inject public AccessoryCartPageRequest() {
    }

    public final long getCartId() {
        return cartId;
    }

    public final void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public final long getStaffId() {
        return staffId;
    }

    public final void setStaffId(long staffId) {
        this.staffId = staffId;
    }
}
