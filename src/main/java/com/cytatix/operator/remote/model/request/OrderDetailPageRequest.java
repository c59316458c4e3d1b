/*
 * Paged request for one order's detail lines, with flags for primary reads, work order ids and
 * product locations.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class OrderDetailPageRequest extends PageRequest {
    public long orderId;
    //是否查询主库，默认查分库
    public boolean readPrimary;
    public Boolean queryProductWorkOrderId;
    public Boolean queryProductLocation;
    //订单详情页面，pos员工打印时使用，正常不传
    public long staffId;
}
