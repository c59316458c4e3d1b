/*
 * Event tagged with a PageType code, customer 1 or order 3. The no-arg constructor leaves pageType
 * at 0, which matches neither.
 */
package com.cytatix.operator.pojo;

public class SaleEvent {

    // 区别当前页面，目前客户页面，订单页面
    public int pageType;

    public static class OrderTask {
    }

    public SaleEvent(int pageType) {
        this.pageType = pageType;
    }

    public SaleEvent() {
    }

    /**
     * 页面标识
     */
    public interface PageType {
        // 客户页面
        int CUSTOMER = 1;
        // 订单页面
        int ORDER = 3;
    }
}
