/*
 * Holds a product name, a warehouse name and a list of spec elements, each carrying only a name;
 * the list starts empty.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class DvyProductBatchWarehouse {
    public String productName;
    public List<SpecialElement> elements = new ArrayList<>();
    public String warehouseName;

    public static class SpecialElement {
        public String elementName;
    }
}
