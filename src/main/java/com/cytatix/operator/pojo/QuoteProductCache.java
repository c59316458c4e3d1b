/*
 * Pairs a product with its quoted price; isMultiSpec always returns false.
 */
package com.cytatix.operator.pojo;

/**
 * 报价单商品结构
 */
public class QuoteProductCache {

    public Product product;
    public double quote;        //商品报价

    public boolean isMultiSpec() {
        return false;
    }

}
