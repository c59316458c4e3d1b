/*
 * Body for creating or updating a stock order, with amounts, expense lists, payment account,
 * warehouse, follower and version. The cart constructor copies only the cart, corp, follower,
 * order and version fields from a StockShoppingCart. Every amount, payment and warehouse field
 * stays at its default until the caller sets it.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.pojo.ExpenseInfo;
import com.cytatix.operator.pojo.StockShoppingCart;

import java.util.List;

public class AddOrUpdateStockOrderRequest {

    public long cartId;
    public double deductionAmount;

    public double discountAmount;
    public List<ExpenseInfo> otherFinances;
    public List<ExpenseInfo> otherPayableFinances;
    public long payTypeId;
    public double payableAmount;
    public double productAmount;
    public double realPayAmount;
    public String remark;
    public String remarkImage;
    public long staffId;
    public boolean stockStatus;
    public long warehouseId;
    public String warehouseName;
    public long corpId;

    public long followerId;
    public String followerName;
    public long orderId;
    public long sysVersion;

    public long businessTime;
    public String payTypeName;
    public boolean cashBalance;

    /**
     * Boxed, so it is left out when null, while primitive flags such as stockStatus always send
     * false when unset.
     */
    public Boolean accessoryOrder;

    public AddOrUpdateStockOrderRequest() {
    }

    /**
     * shoppingCart must not be null, since the first field read would throw.
     */
    public AddOrUpdateStockOrderRequest(StockShoppingCart shoppingCart) {
        cartId = shoppingCart.cartId;
        corpId = shoppingCart.corpId;
        followerId = shoppingCart.followerId;
        followerName = shoppingCart.followerName;
        orderId = shoppingCart.orderId;
        sysVersion = shoppingCart.sysVersion;
    }
}
