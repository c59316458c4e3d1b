/*
 * Plain holder for a delivery order: its number, line items, counts, money total and a save
 * status. detailList starts empty, so a caller can iterate it without a null check.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class DeliOrderDetail {
    public List<DetailListBean> detailList = new ArrayList<>();
    public String orderNo;
    public int productTypeCount;
    public int count;
    public double money;
    public int saveStatus;

    /**
     * One line item, with a count, unit, money and naming fields.
     */
    public static class DetailListBean {
        public double count;
        public String unit;
        public String rowItem;
        public String productName;
        public String materielNo;
        public double money;
    }
}
