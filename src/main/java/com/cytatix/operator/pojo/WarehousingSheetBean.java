/*
 * One stock-in sheet: order and part-order ids and counts, unit aggregates, entry time, status,
 * number, follower, remark, warehouse, print count, quantity and supplier.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

public class WarehousingSheetBean {
    public long partOrderId;
    public int orderProductCount;
    public String orderUnitAggregate;
    public int productCount;
    public String unitAggregate;
    public long entryWarehouseTime;
    public int orderStatus;
    public String orderNum;
    public String followerName;
    public String remark;
    public String warehouseName;
    public int printCount;
    public long orderId;
    public String supplierCompany;
    public String supplierName;
    public double quantity;

    /**
     * The supplier's company when it has one, else its name.
     */
    public String getSupplier() {
        // TextUtils.isEmpty treats null and "" alike. A supplierCompany of "" falls back to
        // supplierName, which may itself be null.
        return TextUtils.isEmpty(supplierCompany) ? supplierName : supplierCompany;
    }
}
