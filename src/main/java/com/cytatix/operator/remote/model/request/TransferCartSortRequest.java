/*
 * Request that sets the sort key and direction of one cart within a corporation.
 */
package com.cytatix.operator.remote.model.request;

public class TransferCartSortRequest {
    public long cartId;
    public long corpId;
    public int sortDirection;
    public String sortKey;
}
