/*
 * Print request naming the device, template and order, with an optional page range and delivery
 * mode; printModel takes a PrintModel code and defaults to 0, which is REMOTE.
 */
package com.cytatix.operator.remote.model.request;

public class RemotePrintReq {
    /**
     * 来源,1 pos,2 移动端,3 pc端 4,售后云店
     */
    public int systemType = 0;

    public long deviceId;

    public long corpId;
    public long taskSenderId;
    public long templateId;
    public long orderId;
    public int orderType;
    public String printHtml;
    //拣货单打印页码范围
    public Integer startPage;
    public Integer endPage;
    //拣货单打印模式，0小票，1A4
    public Integer deliveryMode;

    public int printModel = 0;

    public  interface  PrintModel{
         int REMOTE = 0;
         int CLOUD = 1;
    }
}
