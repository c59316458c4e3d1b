/*
 * Holds a pick-route document for printing as an OrderInfo, carrying the route number and task
 * ids.
 */
package com.cytatix.operator.pojo;

import java.util.List;

import selection.OrderInfo;

/**
 * 捡货路线单据信息
 */
public class PickOrder implements OrderInfo {
    //路线No
    public String orderNo;
    //单据taskIds
    public List<Long> taskIds;
    //跟单人
    public String followerName;
    //销售单No,拼接
    public String saleOrderNos;

    /**
     * Returns the current clock time in milliseconds rather than a stored id, so repeated calls
     * give different values.
     */
    @Override
    public long getOrderId() {
        return System.currentTimeMillis();
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }
}
