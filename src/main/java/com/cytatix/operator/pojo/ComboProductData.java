/*
 * Sub-products of a combination and their total quantity; details starts empty.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class ComboProductData {
    public List<SubProduct> details = new ArrayList<>();
    public double totalQty;
}
