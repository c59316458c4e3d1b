/*
 * Request that saves a custom product order for a cart; saleProductIds starts empty and holds the
 * ids in their new order.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class UpdateShoppingCartProductCustomSortReq {
    public long cartId;
    public long corpId;
    public int preSortDirection;
    public String preSortKey;
    public List<Long> saleProductIds = new ArrayList<>();
}
