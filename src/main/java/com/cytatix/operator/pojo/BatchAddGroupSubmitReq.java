/*
 * Sends the chosen bulk-add setup for one corporation's cart: each sale group pairs pricing fields
 * and product ids with quantity details, and each detail names its spec and element by both id and
 * name.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class BatchAddGroupSubmitReq {
    public long corpId;
    public long cartId;
    public List<SaleGroup> saleGroups;

    public static class SaleGroup {
        public double percent;
        public double price;
        public int priceType;
        public int quantityType;
        public long priceTypeId;
        public List<Long> productIds;
        public List<Detail> details;
    }

    public static class Detail {
        public double quantity;
        public List<Element> element;
    }

    public static class Element {
        public long specId;
        public String specName;
        public long elementId;
        public String elementName;
    }
}
