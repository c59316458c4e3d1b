/*
 * Rebate payment request for one customer and pay type, with a list of rebate ids that starts
 * empty.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;

public class PayUpRebateReq {
    public long corpId;
    public long customerId;
    public long payTypeId;
    public String customerName;
    public String companyName;
    public String payTypeName;
    public double realPayAmount;
    public String payReMark;
    /**
     * allMoney is left out of JSON output when Gson is built to honour Expose annotations.
     */
    @Expose(serialize = false)
    public double allMoney;
    public List<Long> qrcodeRebateId = new ArrayList<>();
}
