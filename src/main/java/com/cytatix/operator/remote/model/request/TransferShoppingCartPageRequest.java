/*
 * Paging request for a transfer shopping cart with source warehouse and staff fields, created
 * through its injected constructor.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import javax.inject.Inject;

public class TransferShoppingCartPageRequest extends PageRequest {
    public long cartId;
    public long fromWarehouseId;
    public long staffId;
    public String staffIdName;

    @Inject
    TransferShoppingCartPageRequest() {
    }
}
