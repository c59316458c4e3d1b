/*
 * A spec element that can be selected in a list, with its selection held in choose. Fields
 * carrying both annotations are local only: fastjson skips them in both directions, and Gson
 * leaves them out of output when it honours @Expose. Unannotated fields such as isAddFlag and uri
 * are still serialized.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.HashMap;
import java.util.Map;

import selection.SelectableItem;

public class SpecElement extends Element implements SelectableItem {
    //字符限制
    public static final int SPEC_ELE_NAME_LIMIT = 40;

    public boolean addToProduct;
    // 等级
    public int elementLevel;
    public long corpId;
    @com.google.gson.annotations.Expose(serialize = false)
    @JSONField(serialize = false, deserialize = false)
    public String firstPinYin;
    @com.google.gson.annotations.Expose(serialize = false)
    @JSONField(serialize = false, deserialize = false)
    public String allPinYin;

    @com.google.gson.annotations.Expose(serialize = false)
    @JSONField(serialize = false, deserialize = false)
    public boolean choose = false;
    public int sysVersion;
    public String uri;

    // 是否显示售价提醒
    @com.google.gson.annotations.Expose(serialize = false)
    @JSONField(serialize = false, deserialize = false)
    public boolean isShowLastPriceWaring;
    // 本地数据：库存数量
    @com.google.gson.annotations.Expose(serialize = false)
    @JSONField(serialize = false, deserialize = false)
    public Map<Long, Double> totalQtyMap = new HashMap<>();
    @com.google.gson.annotations.Expose(serialize = false)
    @JSONField(serialize = false, deserialize = false)
    public ProductSkuModel productSkuModel;

    // 标识是否是新增的规格
    public boolean isAddFlag;

    public SpecElement() {
    }

    /**
     * Builds an element with elementId -1 instead of the default 0, with its selection set as
     * given.
     */
    public SpecElement(String name, boolean choose) {
        this.elementName = name;
        this.choose = choose;
        elementId = -1;
    }

    @Override
    public boolean getSelected() {
        return choose;
    }

    @Override
    public void setSelected(boolean choose) {
        this.choose = choose;
    }

    /**
     * Returns the inherited elementName, which may be null.
     */
    @Override
    public String toString() {
        return elementName;
    }
}
