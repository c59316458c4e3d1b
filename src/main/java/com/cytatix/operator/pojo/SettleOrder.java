/*
 * Record of one settlement, a receipt or payment against an order for a customer or supplier, with
 * refund details, bank payment fields and void markers. It has no behaviour of its own.
 */
package com.cytatix.operator.pojo;

public class SettleOrder {

    public long id;
    public long orderId;
    public String orderNum;
    public int customType;
    public long customerId;
    public String customerName;
    public long supplierId;
    public String supplierName;
    public long storeId;
    public String storeName;
    public int settleType; // 1:收款;2:付款
    public double amount;
    public long payTime;
    public long followId;
    public String followName;
    public String imageUri;
    public long corpId;
    public String remark;
    public long modifyTime;
    public long completeStatusTime;
    public int mixType;
    public String mixId;
    public long createTime;
    /**
     * delete and isEnableObsolete are raw int flags with no constants here.
     */
    public int delete;
    public int isEnableObsolete;


    public int refundTag; // 是否退款 0 否 1 是
    public String refundTips; // 退款说明
    public double refundAmount; // 退款金额
    public String recordNo; // 退款流水号
    /**
     * A plain int. The ObsoleteTag interface below names its codes, but nothing here enforces
     * them.
     */
    public int obsoleteTag;
    public int hebeiBankPayType;
    public double hebeiBankPayAmount;
    public String hebeiBankTraceNo;
    public String messageId;
    public long warehouseId;
    public String warehouseName;

    //清单号
    public String clearArrearId;

    // 作废标记 0正常 1代表订单作废 2代表收款单作废
    public interface ObsoleteTag {
        int NORMAL = 0;
        int ORDER_OBSOLETE = 1;
        int SETTLE_OBSOLETE = 2;
    }
}
