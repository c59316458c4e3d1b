/*
 * Response to adding an order, returning the sale order, the updated cart, a refund tip and a
 * stock-shortage flag.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.ShoppingCart;

public class AddOrderResp {
    public String refundTips;
    public Order saleOrder;
    public String searchProduct;
    public ShoppingCart shoppingCart;
    public boolean stockLackRemind;
}
