/*
 * Settlement record built on SettleOrder that adds its detail orders, a date string, payment
 * detail lines and finance flow ids, and acts as a selectable item whose title is the inherited
 * recordNo. Its lists start empty rather than null.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

import selection.SelectableItem;

/**
 * description：统一处理收退款订单，构造对象
 */

public class SettleRecord extends SettleOrder implements SelectableItem {

    //结款明细数据
    public List<SettleOrder> detailOrders = new ArrayList<>();
    //日期
    public String dateStr;
    public List<DetailRecordBean> detailRecord = new ArrayList<>();

    public List<String> financeFlowIds = new ArrayList<>();

    @Override
    public String getTitle() {
        return recordNo;
    }

    /**
     * Selection is not kept: this returns false whatever setSelected was given, since setSelected
     * below discards its argument.
     */
    @Override
    public boolean getSelected() {
        return false;
    }

    @Override
    public void setTitle(String newName) {
        recordNo = newName;
    }

    @Override
    public void setSelected(boolean choose) {

    }

    /**
     * One payment line of the settlement; balanceType is a raw int with no codes defined in this
     * class.
     */
    public static class DetailRecordBean {
        /**
         * 结款明细金额
         */
        public double amount;
        //结账结款单号
        public String financeNo;
        /**
         * 结账结款单id
         */
        public String financeId;
        /**
         * 收款方式id
         */
        public long payTypeId;
        /**
         * 结款方式
         */
        public String payTypeName;
        public int balanceType;
    }

    /**
     * 客户类型
     */
    public interface CustomType {
        //客户
        int CUSTOMER = 1;
        //供应商
        int SUPPLIER = 2;
    }

    /**
     * 结算类型
     */
    public interface SettleType {
        //订单
        int ORDER = 1;
        //结算
        int CLEAR = 2;
    }
}
