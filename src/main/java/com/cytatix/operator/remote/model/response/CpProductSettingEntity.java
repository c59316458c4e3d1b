/*
 * Holds the per-field copy settings for product data, inherited from SetCopySettingModel, and lets
 * callers set one setting by its field name. setValueByKey walks an if-else chain over the known
 * names and writes the int value into the single matching field.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.remote.model.SetCopySettingModel;

/**
 * description ：产品模块复制信息设置表
 */
public class CpProductSettingEntity extends SetCopySettingModel {

    /**
     * Sets the inherited field whose name equals fieldName, ignoring case, to the given int, even
     * though the parameter is named auxiliaryUnit. An unknown name changes nothing, and so does
     * null, because equalsIgnoreCase returns false for null. Example: setValueByKey("BRAND", 1)
     * matches "brand" and sets brand to 1.
     */
    public void setValueByKey(String fieldName, int auxiliaryUnit) {
        // The first match ends the chain; the names are all distinct, so at most one field changes
        // per call.
        if ("auxiliaryUnit".equalsIgnoreCase(fieldName)) {
            this.auxiliaryUnit = auxiliaryUnit;
        } else if ("barcodes".equalsIgnoreCase(fieldName)) {
            this.barcodes = auxiliaryUnit;
        } else if ("brand".equalsIgnoreCase(fieldName)) {
            this.brand = auxiliaryUnit;
        } else if ("corpId".equalsIgnoreCase(fieldName)) {
            // corpId also receives the int value, so through this method it is limited to int
            // range.
            this.corpId = auxiliaryUnit;
        } else if ("exp".equalsIgnoreCase(fieldName)) {
            this.exp = auxiliaryUnit;
        } else if ("oem".equalsIgnoreCase(fieldName)) {
            this.oem = auxiliaryUnit;
        } else if ("productAttr1".equalsIgnoreCase(fieldName)) {
            this.productAttr1 = auxiliaryUnit;
        } else if ("productAttr2".equalsIgnoreCase(fieldName)) {
            this.productAttr2 = auxiliaryUnit;
        } else if ("productAttr3".equalsIgnoreCase(fieldName)) {
            this.productAttr3 = auxiliaryUnit;
        } else if ("productAttr4".equalsIgnoreCase(fieldName)) {
            this.productAttr4 = auxiliaryUnit;
        } else if ("productAttr5".equalsIgnoreCase(fieldName)) {
            this.productAttr5 = auxiliaryUnit;
        } else if ("productAttr6".equalsIgnoreCase(fieldName)) {
            this.productAttr6 = auxiliaryUnit;
        } else if ("productAttr7".equalsIgnoreCase(fieldName)) {
            this.productAttr7 = auxiliaryUnit;
        } else if ("productAttr8".equalsIgnoreCase(fieldName)) {
            this.productAttr8 = auxiliaryUnit;
        } else if ("productCost".equalsIgnoreCase(fieldName)) {
            this.productCost = auxiliaryUnit;
        } else if ("productDetail".equalsIgnoreCase(fieldName)) {
            this.productDetail = auxiliaryUnit;
        } else if ("productImg".equalsIgnoreCase(fieldName)) {
            this.productImg = auxiliaryUnit;
        } else if ("productName".equalsIgnoreCase(fieldName)) {
            this.productName = auxiliaryUnit;
        } else if ("productNo".equalsIgnoreCase(fieldName)) {
            this.productNo = auxiliaryUnit;
        } else if ("productSpec".equalsIgnoreCase(fieldName)) {
            this.productSpec = auxiliaryUnit;
        } else if ("productUnit".equalsIgnoreCase(fieldName)) {
            this.productUnit = auxiliaryUnit;
        } else if ("volume".equalsIgnoreCase(fieldName)) {
            this.volume = auxiliaryUnit;
        } else if ("weight".equalsIgnoreCase(fieldName)) {
            this.weight = auxiliaryUnit;
        } else if ("category".equalsIgnoreCase(fieldName)) {
            // These three names sit after the alphabetical run above, but since each name is
            // distinct their position does not change the result.
            this.category = auxiliaryUnit;
        } else if ("cloudUpDownStatus".equalsIgnoreCase(fieldName)) {
            this.cloudUpDownStatus = auxiliaryUnit;
        } else if ("notUpdateUnitPrice".equalsIgnoreCase(fieldName)) {
            this.notUpdateUnitPrice = auxiliaryUnit;
        }
    }
}
