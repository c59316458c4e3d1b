/*
 * Body recording a payment against a stock order, with paid amount, rounding-off, payment account,
 * receipt image, pay time and the order's version.
 */
package com.cytatix.operator.remote.model.request;

public class AddStockOrderFinanceRequest {
    // 操作人ID
    public long staffId;
    public long corpId;
    public long orderId;
    // 实付金额
    public double realPayAmount;
    // 抹零
    public double deductionAmount;
    public String payReMark;
    public long sysVersion;
    // 支付账户编号
    public long payTypeId;
    // 支付账户名
    public String payTypeName;
    // 上传的图片地址
    public String remarkImage;
    // 支付时间
    public long payTime;

    public String warehouseName;
    /**
     * These two are boxed and can be left out when null, unlike the primitive amounts above.
     */
    public Long warehouseId;
    public Double discountAmount;
}
