package com.cytatix.operator.remote.model.request;

import java.util.List;

public class FinanceCloudPrintReq {

    /**
     * Request for a cloud print of finance records.
     */
    public long corpId;

    //打印类型，1 往来账流水，2 往来账流水详情，3订单收款记录，4订单收款记录详情
    public int type;

    //云打印模板id
    public long templateId;

    //设备id,为0的时候，表示选择本地打印机
    public long deviceId;

    //精确到毫秒
    public long startTime;

    //精确到毫秒
    public long endTime;

    //欠款统计，0 不统计 4统计
    public int debt;

    //排序方式 1升序，默认（不传）0降序
    public long sortDirection;

    //员工id
    public List<Long> staffIds;
    //门店
    public List<Long> storeIds;

    //供应商id,为null时表示全部供应商
    public Long supplierId;

    //客户id,为null时表示全部客户
    public Long customerId;

    /**
     * Values for type, matching the numbering in the comment on that field.
     */
    public interface PrintType {
        int FLOW = 1;
        int FLOW_DETAIL = 2;
        int ORDER = 3;
        int ORDER_DETAIL = 4;
    }
}
