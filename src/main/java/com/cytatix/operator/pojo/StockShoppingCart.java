/*
 * Holds a purchase order or draft cart summary, mostly as deserialized fields, with a few derived
 * checks. isDraft treats a cart as unsaved until it has both an order id and an order number. The
 * flag checks read single bits of orderFlag, and isDefaultSupplier compares supplierStatus with
 * Supplier.SupplierStatus.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class StockShoppingCart {
    public long cartId;
    public long corpId;
    public String orderNo;
    public long orderId;
    public long supplierId;
    /**
     * 供应商名称
     **/
    public String supplierName;
    /**
     * 单据日期
     */
    public long businessTime;
    public String remark;
    public int productCount;
    public double quantity;
    public String unitAggregate;
    public double totalAmount;
    public double realPayAmount;
    public double totalDebt;
    public double discountAmount;

    public String orderStatus;
    public long sysVersion;
    public long lastStockOrderId;
    public String lastStockOrderNo;
    /**
     * 位标志：0x40 工作订单标签，0x100 配件单
     */
    public long orderFlag;
    /**
     * 见 {@link Supplier.SupplierStatus}
     */
    public int supplierStatus;
    public String sortKey;
    public int sortDirection;
    /**
     * 跟进人ID
     */
    public long followerId;
    /**
     * 跟进人名字
     */
    public String followerName;
    public String freeProductUnitAggregate;
    public String remarkImage;
    public OrderOther orderExtend;
    /**
     * 供应商公司
     */
    public String supplierCompany;
    public boolean hasPartEntryRecord;
    public int fastOrderCount;
    /**
     * 仓库
     **/
    public String warehouseName;
    public long warehouseId;

    public List<ExpenseInfo> otherFinances;

    /**
     * Starts at -1 and is kept out of JSON in both directions by fastjson and Gson, so it only
     * ever holds a locally assigned amount.
     */
    @JSONField(serialize = false, deserialize = false)
    @com.google.gson.annotations.Expose(serialize = false, deserialize = false)
    public double otherAmount = -1;

    public List<ExpenseInfo> otherPayableFinances = new ArrayList<>();


    /**
     * True if either identifier is missing; for example, orderId 12 with an empty orderNo still
     * counts as a draft.
     */
    public boolean isDraft() {
        return orderId == 0 || TextUtils.isEmpty(orderNo);
    }


    /**
     * The bit tests are independent, so orderFlag 0x140 makes both this method and
     * isWorkOrderLabel return true.
     */
    public boolean isAccessoryOrder() {
        return (orderFlag & 0x100L) != 0;
    }

    public boolean isWorkOrderLabel() {
        return (orderFlag & 0x40L) != 0;
    }

    /**
     * Compares only against the default-supplier code, so a status of 1 or any unknown value gives
     * false.
     */
    public boolean isDefaultSupplier() {
        return supplierStatus == Supplier.SupplierStatus.DEFAULT_SUPPLIER;
    }

}
