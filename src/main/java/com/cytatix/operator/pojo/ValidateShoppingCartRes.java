/*
 * A count of inconsistent warehouses, a list of SKU info strings and a message.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class ValidateShoppingCartRes {
    public int inconsistentWarehouseCount;
    public List<String> skuInfos = new ArrayList<>();
    public String msg;
}
