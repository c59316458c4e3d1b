/*
 * Product search result: a Type match code, the matched product, and the voice-recognised name,
 * quantity and unit index, each of which may be null.
 */
package com.cytatix.operator.pojo;

public class SearchProductRes {

    public int type;
    public ProductExtend productExtend;
    public String voiceProductName;
    public Double voiceQuantity;
    public Integer voiceUnitIndex;

    public interface Type {
        // 未找到匹配
        int UNMATCH = 0;

        // 找到一个商品，并且找到匹配的单位
        int MATCH_ONE = 1;

        // 找到一个商品，但是有多个单位
        int MATCH_MULTI = 2;
    }
}
