/*
 * Holds the product id, name, number and corp to check, plus a list of product numbers.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class CheckProductNameAndNumber {
    public Long productId;
    public String productName;
    public String productNo;
    public Long corpId;
    public List<String> productNos;
}
