/*
 * Describes a sub-product of a main product, extending OrderDetailSku with its own ids, unit,
 * price list, images and eight custom attributes. getProductAttr builds the same kind of attribute
 * line as SubAccessories, from the company's product settings plus attrList. costPrice is a stored
 * per-unit cost. initCostPrice derives it from productCostPrice and the quantity inherited from
 * OrderDetailSku, and getCostPrice only reads it back.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import com.cytatix.operator.utils.AttrUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DoubleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 子产品信息
 */
public class SubProduct extends OrderDetailSku {
    public long subProductId;
    public long productId;
    public long mainProductId;
    public String productName;
    /**
     * The class holds both a direct unitName/unitRatio pair and unitList with unitIndex, and
     * nothing here keeps the two in step.
     */
    public String unitName;
    public double unitRatio;
    /**
     * 产品编码
     */
    public String productNo;
    /**
     * 成本价
     */
    public double costPrice;

    public List<Product.Unit.Price> priceList = new ArrayList<>();
    public List<Product.Unit> unitList = new ArrayList<>();

    public double productCostPrice;

    public int unitIndex;

    public List<String> imageList = new ArrayList<>();

    public List<AttrBean> attrList = new ArrayList<>();

    public String video;
    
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

    /**
     * Collects values in the order of the company's attribute settings, taking only enabled keys
     * and non-empty values. AttrUtils then appends entries from attrList, and the result is joined
     * with " | ". With productAttr1 "Red" and productAttr3 "Large" both enabled and nothing
     * appended, it returns "Red | Large". It returns null when nothing was collected.
     */
    public String getProductAttr(){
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
                    case "productNo":
                        if (!TextUtils.isEmpty(productNo)) {
                            attrStrings.add(productNo);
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
     * 获取子产品的成本价
     */
    public double getCostPrice() {
        // Returns the stored value only, which stays 0 until costPrice is assigned, for example by
        // initCostPrice.
        return costPrice;
    }

    /**
     * Falls back to the video value when there are no images.
     */
    public String getFirstImage() {
        if (imageList != null && !imageList.isEmpty()) {
            return imageList.get(0);
        } else {
            return video;
        }
    }

    public void initCostPrice() {
        // Uses DoubleUtil.divide2 on productCostPrice and the inherited quantity, so both must be
        // set first. Call it again after either one changes, because costPrice is not recomputed
        // when read.
        this.costPrice = DoubleUtil.divide2(productCostPrice, quantity);
    }
}
