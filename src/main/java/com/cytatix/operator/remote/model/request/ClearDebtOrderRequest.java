/*
 * Body for settling a customer's or supplier's outstanding debts in one payment, listing sale and
 * stock orders to clear. It also carries the payment account, balance deduction, points, offsets,
 * discounts and bank online-payment details. Each ArrearsOrderBean holds the amount, offset,
 * discount, points and version for one order, and an arrearId and type.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.utils.JsonHelper;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;

public class ClearDebtOrderRequest {
    public long corpId;
    /**
     * Boxed ids let either party stay unset, and under default null handling an unset one is
     * omitted.
     */
    public Long supplierId;//	供应商ID
    public Long customerId;//	客户ID
    public Long storeId;
    public long followId;//	跟单ID
    public long payTypeId;//	支付账户ID
    public long payTime;//	支付时间
    public String payTypeName;//	支付账户名
    public String remark;//	备注
    public String remarkImage;//	上传的图片地址
    public List<ArrearsOrderBean> arrearsSaleOrder;//	销售单清欠款信息
    public List<ArrearsOrderBean> arrearsStockOrder;//	采购单清欠款信息
    public String storeName;//	转入店铺
    public Double balanceDeductAmount; // 抵扣金额
    public boolean balanceDeduct; // 余额抵扣
    public String followName;//	跟单名
    public String thirdOrderId; // 支付时获取到的订单ID
    public long sequence;
    public String clearAccountReMark; //清欠款备注
    public String authCode;//授权码
    public long totalUsePoints; //使用抹零积分
    public double totalOffsetAmount; //减免金额
    public Double totalDiscountAmount; //单据总折扣
    public String warehouseName;
    public Long warehouseId;
    public double hebeiBankPayAmount;// 冀银线上支付使用的可支付金额
    public int hebeiBankPayType; // 冀银支付类型
    public String hebeiBankTraceNo; // 冀银线上支付id
    public double payment; // 本次总支付金额
    // 订单支付方式
    public int orderPayType;

    public long clearPayOrderId;
    public Long deviceId;  //设备ID



    /**
     * One entry per order being cleared, placed in arrearsSaleOrder or arrearsStockOrder.
     */
    public static class ArrearsOrderBean {
        public Long orderId;//	销售订单ID或采购订单ID
        public Long arrearId;
        public int type;
        public double amount;//当前提交的清欠金额
        public double offsetAmount;//当前减免金额
        public Double discountAmount;//当前折扣金额
        public long usePoints;//抹零使用积分
        public long sysVersion;//版本号
        /**
         * debt is dropped from the body only by a Gson set up to honor Expose annotations.
         */
        @Expose(serialize = false)
        public double debt; // 待清欠金额

        /**
         * canPayOnline goes through JsonHelper.BooleanSerializer instead of Gson's default boolean
         * handling.
         */
        @JsonAdapter(JsonHelper.BooleanSerializer.class)
        public boolean canPayOnline; // 是否可在线支付

        /**
         * Returns amount unchanged, with no offset, discount or points subtracted.
         */
        public double getRealAmount() {
            return amount;
        }
    }
}
