/*
 * Paging request for a shopping cart with category, sort and location-query options;
 * interfaceVersion starts at 1 unless overwritten.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class ShoppingCartPageRequest extends PageRequest {
    public long cartId;
    public long categoryId;
    public int correctNum;
    public int interfaceVersion = 1;
    /**
     * Boxed Boolean, so null leaves the location query unset.
     */
    public Boolean queryProductLocation;
    public String sortKey;
    public int preSortDirection;
    public String preSortKey;
}
