/*
 * Holds one SKU line of an order detail: its quantities, images, auxiliary unit and Element list.
 * As an ElementHolder, it hands out elements through setUpItemObject and takes a replacement list
 * through obtainItemObject, which assigns the given reference. Fields flagged with JSONField and
 * Expose stay out of fastjson input and output, and out of Gson output.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

import menu.ElementHolder;
import com.google.gson.annotations.Expose;

public class OrderDetailSku extends ElementHolder<List<Element>> {
    public long skuId;
    public String skuRemark;
    public double quantity;
    public String image;
    public String auxiliaryUnitName;
    public double auxiliaryQuantity;
    public List<Element> elements = new ArrayList<>();
    public String skuImage;
    @JSONField(deserialize = false, serialize = false)
    @Expose(serialize = false)
    public double saleOrderSkuQuantity;

    // 是否更改单价
    @JSONField(deserialize = false, serialize = false)
    @Expose(serialize = false)
    public boolean hasUpdatePrice = true;

    @JSONField(deserialize = false, serialize = false)
    @Expose(serialize = false)
    public double repairPrice;

    @Override
    public void obtainItemObject(List<Element> elements) {
        this.elements = elements;
    }

    @Override
    public List<Element> setUpItemObject() {
        return elements;
    }
}
