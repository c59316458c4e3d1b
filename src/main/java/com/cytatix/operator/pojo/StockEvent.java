/*
 * Event object carrying a page type that identifies which detail page changed. OrderTask is an
 * empty nested type.
 */
package com.cytatix.operator.pojo;

/**
 * 详情页面状态变化事件
 */
public class StockEvent {

    public StockEvent(int pageType) {
        this.pageType = pageType;
    }

    public StockEvent() {
    }

    public static class OrderTask {
    }

    public int pageType;

    public interface PageType {
        int ORDER = 0x01; //单品看板-首页
        int SUPPLIER = 0x02;  //单品看板-供应商
    }
}
