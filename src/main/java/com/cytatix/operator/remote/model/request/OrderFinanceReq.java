/*
 * One payment entry: amount and pay type, discount, balance, offset and points used, pay time,
 * other receivable and bank payment fields.
 */
package com.cytatix.operator.remote.model.request;

public class OrderFinanceReq {
    public double amount;
    public long payTypeId;
    public String payTypeName;
    public String remarkImage;
    public int hebeiBankPayType;
    //抹零金额
    public Double discountAmount;
    //使用余额金额
    public double balanceDeductAmount;
    //冲账金额
    public double offsetAmount;
    //使用积分
    public long usePoints;
    //收款时间
    public long payTime;
    public String remark;
    public String hebeiBankTraceNo;
    public double hebeiBankPayAmount;
    //其他应收
    public double otherReceivable;
    /**
     * Pay type for otherReceivable, kept separate from the payTypeId that goes with amount.
     */
    public long otherReceivablePayTypeId;
    public String otherReceivablePayTypeName;
    public boolean fromPos;
    //是否是收银台现有余额支付
    public boolean cashBalance;
}
