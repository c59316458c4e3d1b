package com.cytatix.operator.pojo;

/**
 * A price index and a price ratio carried by a customer tag.
 */
public class CustomerTagEntity {
    public int priceIndex;
    public double priceRatio;
}
