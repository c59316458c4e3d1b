package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.JsonHelper;

import com.google.gson.annotations.JsonAdapter;

public class PriceRatioSettingResp {
    public long corpId;//商户ID
    public int basePriceCode;//基准售价1-6
    /**
     * Goes through JsonHelper.BooleanSerializer instead of the default boolean output.
     */
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean autoUpdate;//是否自动更新
    /**
     * Each price ratio multiplies the base price that basePriceCode selects.
     */
    public double salePriceRatio;//基准售价倍率
    public double price1Ratio;//售价1 倍率
    public double price2Ratio;//售价2 倍率
    public double price3Ratio;//售价3 倍率
    public double price4Ratio;//售价4 倍率
    public double price5Ratio;//售价5 倍率
    public double price6Ratio;//售价6 倍率
    public int numPrecision; //商品数量精度
}
