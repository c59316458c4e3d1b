/*
 * Holds a service order and its product lines; products and each line's portIds start as empty
 * ArrayLists, so callers can add to them without a null check.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class AddServiceOrderReq {
    public long corpId;
    public String corpName;
    public long sequence;
    public long staffId;
    public String corpPhone;
    public String staffName;
    public long templteId;
    public double totalAmount;
    public double factAmount;
    public List<ProductsBean> products = new ArrayList<>();
    public int createType;

    /**
     * One product line of the order.
     */
    public static class ProductsBean {
        public long productId;
        public String productName;
        public double productPrice;
        public long templteDetailId;
        public int serviceType;
        public int quantity;
        public List<Long> portIds = new ArrayList<>();
    }
}
