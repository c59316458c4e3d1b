package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockShoppingCart;

/**
 * A changed purchase cart line and the cart as it stands after the change.
 */
public class UpdateStockOrderProductResp {
    public StockShoppingCart stockOrderCart;
    public StockOrderProduct stockOrderProduct;
}
