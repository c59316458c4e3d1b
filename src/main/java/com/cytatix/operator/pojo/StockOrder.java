/*
 * Describes a stock purchase order: supplier, warehouse, amounts, quantities, status and flag
 * bits. It implements OrderInfo and RealmOrderCache.Identifiable, and both identities are orderId.
 * The helper methods derive a display supplier, a payable amount that excludes other expenses, and
 * flag tests on orderFlag and supplierStatus.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.RealmOrderCache;

import java.util.List;

import selection.OrderInfo;

public class StockOrder implements OrderInfo, RealmOrderCache.Identifiable {

    public long followerId;
    public String followerName;
    public String supplierCompany;
    public String countryName;
    public String provinceName;
    public String cityName;
    public String districtName;
    public String address;
    public int allocateType;                    //配送类型：1，物流配送，2，送货上门，3，订单自提
    public String payTypeName;                  //支付方式：送货上门 需要显示 1:"微信支付"， 2:"支付宝支付"， 3:"转账支付"， 4:"现金支付"， 5:"刷卡支付"， 6:"其它支付"，
    public String remarkImage;
    public List<ExpenseInfo> otherFinances;
    public long sysVersion;
    public String supplierPhone;
    public long corpId;
    public String orderNo;
    public long orderId;
    public long supplierId;
    public String supplierName;
    public long supplierStatus;
    public long warehouseId;
    public String warehouseName;
    public double totalAmount; // 总金额（应付款）
    public double discountAmount; // 优惠金额
    public double payableAmount; // 实付款 （总金额 - 优惠金额）
    public double realPayAmount; // 累计已付款
    public int orderStatus;
    public long lastStockOrderId;
    public String lastStockOrderNo;
    public long createTime;
    public double quantity;         // 订单主单位总数（主单位：基本单位转大单位的比例一直为1的单位）
    public double quantityAbs;         // 订单绝对总数
    public double quantityRealAbs;     // 已收货绝对总数
    public double auxiliaryQuantity;  // 辅助单位
    public double supplierDebt;
    public long orderFlag;         //订单标签
    public double preEntryQuantity;     //预入库数量
    public int printCount;
    public int productCount;
    public double freeProductQuantity;
    public String freeProductUnitAggregate;
    public String unitAggregate;
    public OrderOther orderExtend;
    public String remark;
    public List<ExpenseInfo> otherPayableFinances;

    public WorkOrderProgress workOrderSum;
    public long entryWarehouseTime;

    // 1:售后采购 2:售后直退
    public int orderTag;
    public int saleOrderStatus; //0未报修 1已报修
    public long saleOrderId;
    public String saleOrderNo;

    /**
     * supplierStatus 1 selects the company name. Every other status, including 2 (tested by
     * isVisitor), uses the supplier name.
     */
    public String getSupplier() {
        return supplierStatus == 1 ? supplierCompany : supplierName;
    }

    /**
     * A null list returns payableAmount unchanged, and so does an empty list after the loop.
     * Otherwise each expense amount is taken off in turn through DoubleUtil.subtractScaled, with 2
     * passed as the first argument at every step.
     */
    public double getPayableAmountWithOutOther() {
        if (otherPayableFinances == null) {
            return payableAmount;
        }
        double payableAmountWithOutOther = payableAmount;
        for (ExpenseInfo expenseInfo : otherPayableFinances) {
            payableAmountWithOutOther = DoubleUtil.subtractScaled(2, payableAmountWithOutOther, expenseInfo.amount);
        }
        return payableAmountWithOutOther;
    }

    /**
     * These are the two values the orderTag field comment names: 1 for after-sale purchase and 2
     * for direct return.
     */
    public interface OrderTag {
        int DEBT = 0x01; //表示产生售后采购
        int RETURN = 0x02; //表示售后直退
    }

    /**
     * Both identity methods return orderId, so cache identity and order identity always match.
     */
    @Override
    public long getId() {
        return orderId;
    }

    @Override
    public long getOrderId() {
        return orderId;
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    /**
     * A new order with the default orderStatus of 0 reads as pending stock.
     */
    public interface Status {
        int PENDING_STOCK = 0x0;    //待入库
        int STOCKED = 0x01;        //已入库
        int INVALID = 0x02;        //作废
    }

    /**
     * Single bits in orderFlag. isWorkOrder tests 0x40 and isAccessoryOrder tests 0x100.
     */
    public interface OrderFlag {
        int BATCH_STOCK = 0x8;
        int JOINT_MALL = 0x10;
        int WORK_ORDER_LABEL = 0x40;
        int WORK_ORDER_URGENT = 0x80;
        int ACCESSORY_ORDER = 0x100;  //配件单
    }

    public boolean isWorkOrder() {
        return (orderFlag & OrderFlag.WORK_ORDER_LABEL) != 0;
    }

    public boolean isVisitor() {
        return supplierStatus==2;
    }

    public boolean isAccessoryOrder() {
        return (orderFlag & OrderFlag.ACCESSORY_ORDER) != 0;
    }
}
