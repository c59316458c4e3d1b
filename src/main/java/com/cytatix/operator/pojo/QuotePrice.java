package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QuotePrice implements MultiItemEntity {
    public ProductSetting.PriceType priceType;
    public boolean select;
    public CustomerTag customerTag;

    /**
     * 0 for a price type row, 1 for a customer tag row (the quote picker's two view types).
     */
    @Override
    public int getItemType() {
        return customerTag == null ? 0 : 1;
    }
}
