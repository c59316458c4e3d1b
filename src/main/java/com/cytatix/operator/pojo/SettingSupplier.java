/*
 * Per-supplier settings for a corp: price mode, quantity precision, a cost ratio and six numbered
 * price ratios plus a sale price ratio, with category links. getValueByKey and setValueByKey give
 * access by name to the eight ratio fields, so callers can loop over key strings instead of naming
 * each field. The ratios are boxed Doubles, so null means unset.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class SettingSupplier {
    public long settingId;
    public long supplierCorpId;
    public long corpId;
    /**
     * 售价模式
     */
    public int settingPrice;

    /**
     * 数量精度 数量保留的小数位数
     */
    public int numPrecision;
    public int operationType;
    /**
     * 折扣比例系数
     */
    public Double costRatio;
    public Double salePriceRatio;
    public Double price1Ratio;
    public Double price2Ratio;
    public Double price3Ratio;
    public Double price4Ratio;
    public Double price5Ratio;
    public Double price6Ratio;

    /**
     * categoryIds and categoryEntities are separate lists, and nothing here keeps them in step.
     */
    public List<Long> categoryIds;
    public List<Category> categoryEntities;

    /**
     * Matches key against the field names ignoring case, so "PRICE1RATIO" reads price1Ratio. A
     * null or unknown key returns null, the same as an unset ratio.
     */
    public Double getValueByKey(String key) {
        if ("costRatio".equalsIgnoreCase(key)) {
            return costRatio;
        } else if ("salePriceRatio".equalsIgnoreCase(key)) {
            return salePriceRatio;
        } else if ("price1Ratio".equalsIgnoreCase(key)) {
            return price1Ratio;
        } else if ("price2Ratio".equalsIgnoreCase(key)) {
            return price2Ratio;
        } else if ("price3Ratio".equalsIgnoreCase(key)) {
            return price3Ratio;
        } else if ("price4Ratio".equalsIgnoreCase(key)) {
            return price4Ratio;
        } else if ("price5Ratio".equalsIgnoreCase(key)) {
            return price5Ratio;
        } else if ("price6Ratio".equalsIgnoreCase(key)) {
            return price6Ratio;
        }
        return null;
    }

    /**
     * Uses the same case-insensitive names as getValueByKey. After the call the matched field
     * holds value in every case, null included. An unknown or null key changes nothing.
     */
    public void setValueByKey(String key, Double value) {
        if ("costRatio".equalsIgnoreCase(key)) {
            if (costRatio == null || costRatio != value) {
                costRatio = value;
            }
        } else if ("salePriceRatio".equalsIgnoreCase(key)) {
            if (salePriceRatio == null || salePriceRatio != value) {
                salePriceRatio = value;
            }
        } else if ("price1Ratio".equalsIgnoreCase(key)) {
            if (price1Ratio == null || price1Ratio != value) {
                price1Ratio = value;
            }
        } else if ("price2Ratio".equalsIgnoreCase(key)) {
            if (price2Ratio == null || price2Ratio != value) {
                price2Ratio = value;
            }
        } else if ("price3Ratio".equalsIgnoreCase(key)) {
            if (price3Ratio == null || price3Ratio != value) {
                price3Ratio = value;
            }
        } else if ("price4Ratio".equalsIgnoreCase(key)) {
            if (price4Ratio == null || price4Ratio != value) {
                price4Ratio = value;
            }
        } else if ("price5Ratio".equalsIgnoreCase(key)) {
            if (price5Ratio == null || price5Ratio != value) {
                price5Ratio = value;
            }
        } else if ("price6Ratio".equalsIgnoreCase(key)) {
            if (price6Ratio == null || price6Ratio != value) {
                price6Ratio = value;
            }
        }
    }
}
