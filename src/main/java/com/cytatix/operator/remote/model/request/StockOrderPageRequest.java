/*
 * Paging request for stock orders that filters by follower, warehouse, time, excluded ids and
 * query type. The listDb field starts at 1.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.List;

public class StockOrderPageRequest extends PageRequest {
    public List<String> excludeIds;
    public Long followerId;
    public int listDb = 1;
    public Long maxTime;

    public boolean statisticalOrder;

    /**
     * Boxed, so null leaves the query type unset; the expected codes are in QueryType below.
     */
    public Integer queryType;
    public Long warehouseId;

    /**
     * Integer codes for queryType, running from 0 through 11 with no gaps.
     */
    public interface QueryType {
        public static final int ACCESSORY = 10;
        public static final int ALL = 5;
        public static final int COMPLETED = 3;
        public static final int DEBT = 4;
        public static final int FREE = 7;
        public static final int INVALID = 2;
        public static final int ORDER_MALL = 8;
        public static final int PENDING_STOCK = 0;
        public static final int REPLENISHMENT_ORDER_LABEL = 9;
        public static final int RETURN_ORDER = 11;
        public static final int STOCKED = 1;
        public static final int STOCK_PART = 6;
    }
}
