/*
 * Wraps one sale order data object under the field name saleProduct.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.SaleOrderData;

public class UpdateOrderProductResp {
    public SaleOrderData saleProduct;
}
