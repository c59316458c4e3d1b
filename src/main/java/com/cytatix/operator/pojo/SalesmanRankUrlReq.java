/*
 * Salesman ranking query: a task type defaulting to 1, search text, store, corp and a time window.
 */
package com.cytatix.operator.pojo;

public class SalesmanRankUrlReq {

    /**
     * 控制类型
     */
    public int taskType = 1;
    public String searchText;

    public long storeId;

    /**
     * 店铺id
     */
    public String corpId;
    public long startTime;
    public long endTime;
}
