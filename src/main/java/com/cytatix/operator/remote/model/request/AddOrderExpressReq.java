/*
 * Body attaching express shipping entries to an order, identified by corp, sale or delivery order
 * id, and distributor.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.pojo.OrderExpressInfo;

import java.util.List;

public class AddOrderExpressReq {

    public long corpId;

    public List<OrderExpressInfo> addOrderExpressEntities;

    public int orderType;

    public long saleOrderId;

    public long deliveryOrderId;

    public long distributorId;

    public String distributor;

    /**
     * Constants for orderType; nothing in the class restricts orderType to them, so any int is
     * sent as given.
     */
    public interface Type {
        int NEW = 0;
        int SALE = 1;
        int DELIVERY = 2;
    }
}
