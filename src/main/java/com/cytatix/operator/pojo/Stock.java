/*
 * Holds one warehouse's stock: its id, name and total, plus details that each tie a list of spec
 * elements to a quantity, a SKU id and a version.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class Stock {

    public static class Detail{
        public List<Element> elements = new ArrayList<>();

        public double stock;

        public long skuId;

        public long version;

    }

    public long warehouseId;

    public String warehouseName;

    public double warehouseStock;

    public List<Detail> details = new ArrayList<>();


}
