/*
 * Represents one income or expense flow type, with optional payer and receiver accounts. It plugs
 * into selection lists through SelectableItem: the title is flowTypeName, and the selected state
 * is kept in isSelect.
 */
package com.cytatix.operator.pojo;

import com.google.gson.annotations.Expose;

import selection.SelectableItem;

/**
 * 收支类型
 *
 */

public class CustomFlowType implements SelectableItem {

    public long flowTypeId;
    public int flowType;
    public String flowTypeName;
    public long corpId;
    /**
     * 账户系统类型（1 收入 2 支出）
     */
    public int type;
    /**
     * 分摊成本类型（0 不分摊 1 分摊成本）
     */
    public int shareCostType;
    public long flowTag;
    /**
     * 付款账号
     */
    public String payer;
    /**
     * 付款帐号id
     */
    public Long payerId;
    /**
     * 收款账号
     */
    public String receiver;
    /**
     * 收款帐号id
     */
    public Long receiverId;

    /**
     * isSelect is selection state for the UI only; Expose(serialize = false) marks it as not
     * written by Gson.
     */
    @Expose(serialize = false)
    public boolean isSelect;

    /**
     * Sets only flowType and flowTypeName. The ids, type and account names stay at their defaults,
     * and payerId and receiverId stay null.
     */
    public CustomFlowType(int flowType, String flowTypeName) {
        this.flowType = flowType;
        this.flowTypeName = flowTypeName;
    }

    /**
     * Leaves every field at its default, so flowTypeName, and therefore getTitle, is null until
     * assigned.
     */
    public CustomFlowType() {
    }

    @Override
    public boolean getSelected() {
        return isSelect;
    }

    @Override
    public void setSelected(boolean select) {
        isSelect = select;
    }

    @Override
    public String getTitle() {
        return flowTypeName;
    }

    @Override
    public void setTitle(String title) {

    }

    public @interface TypeValue {
    }

    public interface Type {
        /**
         * 收入
         */
        int INCOME = 1;
        /**
         * 支出
         */
        int EXPENDITURE = 2;
    }

    public interface ShareCost {
        /**
         * 不分摊
         */
        int NO_SHARE = 0;
        /**
         * 分摊成本
         */
        int SHARE = 1;
    }
}
