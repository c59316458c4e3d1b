package com.cytatix.operator.pojo;

public class QuotePrice {
    public ProductSetting.PriceType priceType;
    public boolean select;
    public CustomerTag customerTag;
}
