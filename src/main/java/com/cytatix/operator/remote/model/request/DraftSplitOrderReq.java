/*
 * Holds a corpId, orderId, sysVersion and a list of SaleOrderData lines as public fields.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.pojo.SaleOrderData;

import java.util.List;

public class DraftSplitOrderReq {
    public long corpId;
    public long orderId;
    public long sysVersion;
    public List<SaleOrderData> saleProductList;
}
