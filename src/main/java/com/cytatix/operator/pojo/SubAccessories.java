/*
 * Describes a sub-accessory of a main product: its quantity, unit choice, costs, loss ratios,
 * media, custom attributes and per-SKU stock. The getters derive display values. getProductAttr
 * builds an attribute line from the company's product settings, and the unit getters read unitList
 * at unitIndex. The ratio getters turn fractions into percentage text, and totalStock sums stock
 * over productSkuModels.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import com.cytatix.operator.utils.AttrUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 子产品配件信息
 */
public class SubAccessories {

    public long subAccessoryId;
    public long productId;
    public long mainProductId;
    public double quantity;
    public String productName;
    /**
     * 辅助单位名称
     */
    public String auxiliaryUnitName;
    /**
     * 辅助单位数量
     */
    public double auxQty;
    /**
     * 单位的index
     */
    public int unitIndex;

    public double productCostPrice;

    /**
     * 产品编码
     */
    public String productNo;

    public List<String> imageList = new ArrayList<>();
    public List<Product.Unit> unitList = new ArrayList<>();
    public List<AttrBean> attrList = new ArrayList<>();
    public String video;

    public long skuId;

    /**
     * 产品自定属性1
     */
    public String productAttr1;
    /**
     * 产品自定属性2
     */
    public String productAttr2;
    /**
     * 产品自定属性3
     */
    public String productAttr3;
    /**
     * 产品自定属性4
     */
    public String productAttr4;
    /**
     * 产品自定属性5
     */
    public String productAttr5;
    /**
     * 产品自定属性6
     */
    public String productAttr6;
    /**
     * 产品自定属性7
     */
    public String productAttr7;
    /**
     * 产品自定属性8
     */
    public String productAttr8;

    // 损耗率
    public double lossRatio;
    // 辅助单位损耗率
    public double auxLossRatio;

    public List<ProductSkuModel> productSkuModels = new ArrayList<>();

    /**
     * Walks the company's attribute settings in their stored order. For each enabled key that
     * matches one of the eight custom attributes or productNo, it adds the value if non-empty;
     * unknown keys are skipped. AttrUtils then appends entries from attrList. For example, with
     * productNo and then productAttr2 enabled, values "P01" and "Steel", and nothing appended, the
     * result is "P01 | Steel". With nothing collected it returns null rather than an empty string.
     */
    public String getProductAttr() {
        List<String> attrStrings = new ArrayList<>();
        ProductSettingRead productSettingRead = CorpSettingUtils.getProductSettingRead();
        for (int i = 0; i < productSettingRead.getAttrReadList().size(); i++) {
            ProductSettingRead.AttrRead attrRead = productSettingRead.getAttrReadList().get(i);
            if (attrRead.getAttrStatus()) {
                switch (attrRead.getAttrKey()) {
                    case "productAttr1": {
                        if (!TextUtils.isEmpty(productAttr1)) {
                            attrStrings.add(productAttr1);
                        }
                        break;
                    }
                    case "productAttr2": {
                        if (!TextUtils.isEmpty(productAttr2)) {
                            attrStrings.add(productAttr2);
                        }
                        break;
                    }
                    case "productAttr3": {
                        if (!TextUtils.isEmpty(productAttr3)) {
                            attrStrings.add(productAttr3);
                        }
                        break;
                    }
                    case "productAttr4": {
                        if (!TextUtils.isEmpty(productAttr4)) {
                            attrStrings.add(productAttr4);
                        }
                        break;
                    }
                    case "productAttr5": {
                        if (!TextUtils.isEmpty(productAttr5)) {
                            attrStrings.add(productAttr5);
                        }
                        break;
                    }
                    case "productAttr6": {
                        if (!TextUtils.isEmpty(productAttr6)) {
                            attrStrings.add(productAttr6);
                        }
                        break;
                    }
                    case "productAttr7": {
                        if (!TextUtils.isEmpty(productAttr7)) {
                            attrStrings.add(productAttr7);
                        }
                        break;
                    }
                    case "productAttr8": {
                        if (!TextUtils.isEmpty(productAttr8)) {
                            attrStrings.add(productAttr8);
                        }
                        break;
                    }
                    case "productNo": {
                        if (!TextUtils.isEmpty(productNo)) {
                            attrStrings.add(productNo);
                        }
                    }
                    break;
                }
            }
        }
        AttrUtils.appendOpenedAttrs(attrStrings, attrList);
        if (!attrStrings.isEmpty()) {
            return TextUtils.join(" | ", attrStrings);
        }
        return null;
    }

    /**
     * Falls back to an empty name when unitList is null or unitIndex lies past its end.
     */
    public String getUnitName() {
        if (unitList != null && unitList.size() > unitIndex) {
            return unitList.get(unitIndex).unitName;
        }
        return "";
    }

    /**
     * Falls back to a ratio of 1, so a caller multiplying by it leaves the quantity unchanged when
     * no unit is found.
     */
    public double getUnitRatio() {
        if (unitList != null && unitList.size() > unitIndex) {
            return unitList.get(unitIndex).unitRatio;
        }
        return 1;
    }

    /**
     * Returns null, not zero, when there are no SKU models, so callers can tell missing stock data
     * from a real zero total. Otherwise it sums the stocks; for example, SKU stocks 3 and 4.5 give
     * 7.5.
     */
    public Double totalStock() {
        if (productSkuModels != null && !productSkuModels.isEmpty()) {
            return productSkuModels.stream().mapToDouble(ProductSkuModel::getTotalStock).sum();
        }
        return null;
    }

    /**
     * Scales the stored fraction to a percentage before formatting to two places; for example,
     * 0.05 becomes 5.
     */
    public String getAuxLossRatioStr() {
        return NumberFormatUtils.format(DoubleUtil.multiply2(auxLossRatio, 100), 2);
    }

    /**
     * Uses the video value when there are no images, and that value may itself be null.
     */
    public String getFirstImage() {
        if (imageList != null && !imageList.isEmpty()) {
            return imageList.get(0);
        } else {
            return video;
        }
    }

    public String getLossRatioStr() {
        return NumberFormatUtils.format(DoubleUtil.multiply2(lossRatio, 100), 2);
    }

    /**
     * Only the unit name is checked; auxQty is not consulted.
     */
    public boolean hasAuxUnit(){
        return !TextUtils.isEmpty(auxiliaryUnitName);
    }
}
