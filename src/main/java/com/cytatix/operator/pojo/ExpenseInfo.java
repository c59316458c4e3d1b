/*
 * Carries one expense entered on a sale: flow type, amount, payment method, remark, entry time and
 * whether and how the cost is shared; allocateFlag goes through JsonHelper.BooleanSerializer
 * instead of Gson's default boolean handling.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.JsonHelper;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.Expose;

/**
 * 销售-开销信息
 */

public class ExpenseInfo {

    /**
     * 预设的流水类型id
     */
    public int flowType;

    public String financeId;

    /**
     * 开销金额
     */
    public double amount;

    /**
     * 流水类型的name
     */
    public String flowTypeName;


    /**
     * 开销支付方式id
     */
    public long payTypeId;

    /**
     * 开销支付方式名字
     */
    public String payTypeName = "";

    /**
     * 备注
     */
    public String remark;

    /**
     * 入账时间
     */
    public long createTime;

    /**
     * 开销是否要分摊
     */
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean allocateFlag;

    /**
     * 分摊类型
     */
    @Expose
    public int shareCostType;
}
