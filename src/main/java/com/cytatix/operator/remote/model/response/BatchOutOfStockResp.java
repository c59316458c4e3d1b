package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.StockShoppingCart;

/**
 * The purchase cart after the out-of-stock products were added to it.
 */
public class BatchOutOfStockResp {
    public StockShoppingCart stockOrderCart;
}
