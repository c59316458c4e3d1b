package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockShoppingCart;

/**
 * A saved purchase order and the fresh purchase cart that replaces the one it was made from.
 */
public class AddStockOrderResp {
    public StockOrder stockOrder;
    public StockShoppingCart stockOrderCart;
}
