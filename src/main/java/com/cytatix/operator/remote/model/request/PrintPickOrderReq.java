/*
 * Print request that bundles a template, a device, customer info and a MergeDeliveryPageRequest
 * selecting the tasks to print.
 */
package com.cytatix.operator.remote.model.request;

/**
 * 任务拣货单打印请求参数
 */
public class PrintPickOrderReq {
    public String printer = "app_screenshots";
    public long corpId;
    public long staffId;
    /**
     * 打印模板id
     */
    public long templateId;
    /**
     * 客户信息
     */
    public MergeDeliveryTaskCustomerInfo mergeDeliveryTaskCustomerInfo;
    /**
     * 任务拣货单参数
     */
    public MergeDeliveryPageRequest mergeDeliveryTaskReq;

    public boolean showPrice;


    public long deviceId;
}
