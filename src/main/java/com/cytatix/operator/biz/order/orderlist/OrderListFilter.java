/*
 * Index-aware predicate over order list items. Each item is cast to Order and passed with its
 * index to OrderListFragment.matchesOrder, with null as the first argument. The constructor's
 * event is not kept.
 */
package com.cytatix.operator.biz.order.orderlist;

import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.Order;

import com.annimon.stream.function.IndexedPredicate;

/**
 * 订单列表 item 过滤器，用于筛选订单列表的订单
 */
public final class OrderListFilter implements IndexedPredicate {

    public OrderListFilter(OrderManager.CartClearedEvent event) {
    }

    @Override
    public final boolean test(int index, Object item) {
        return OrderListFragment.matchesOrder(null, index, (Order) item);
    }
}
