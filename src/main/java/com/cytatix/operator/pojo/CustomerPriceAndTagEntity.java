/*
 * Pairs a customer tag entity with a tag id and a default price type number.
 */
package com.cytatix.operator.pojo;

public class CustomerPriceAndTagEntity {
    public CustomerTagEntity customerTagEntity;
    public long customerTagId;
    public int defaultPriceTpye;
}
