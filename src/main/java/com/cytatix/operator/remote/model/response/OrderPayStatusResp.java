/*
 * Public-field holder for an order's payment state, pending scan-pay details, a repayment order
 * and the related staff and store, plus the payStatus code values.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;

public class OrderPayStatusResp {
    public String thirdOrderId;                     // 支付中状态下的平台支付单号
    public String authCode;                         // 支付中状态下的授权码
    /**
     * Boxed Double, so unlike payAmount it may be null.
     */
    public Double scanPayAmount;                    // 支付中的实际支付金额
    public long orderId;                            // 单据编号
    public double payAmount;                        // 单据应付金额
    public int payStatus;                           // 支付状态
    public String codeUri;                          // 二维码内容
    public long clearPayOrderId;                    // 如果为还款,返回还款单ID
    /**
     * Starts as an empty instance, so it is non-null unless overwritten.
     */
    public ClearDebtOrderRequest clearDebtOrderRequest = new ClearDebtOrderRequest();                 // 还款单数据

    public Staff staff;
    public Store store;

    /**
     * Codes for payStatus; they are sparse, so values such as 3, 5 or 6 match none of them.
     */
    public interface PayStatus {
        /**
         * 支付情况状态
         */
        int ERROR = -1;                  // 错误
        int DURING_THE_PAYMENT = 2;      // 支付中
        int CLOSE = 4;                   // 已关闭
        int SUCCEED = 7;                 // 支付成功
        int FAILURE = 8;                 // 支付失败
    }
}
