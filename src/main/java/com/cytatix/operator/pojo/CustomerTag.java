/*
 * Represents a customer tag linked to a sales price type, a price index and a ratio. It is usable
 * in selection lists, with tagName as the title and selected as the selection state.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import selection.SelectableItem;

public class CustomerTag implements SelectableItem {
    public long tagId;
    public String tagName;
    public long corpId;

    /**
     * selected is UI state that fastjson neither reads nor writes; Gson's Expose marks it as not
     * serialized.
     */
    @JSONField(deserialize = false, serialize = false)
    @com.google.gson.annotations.Expose(serialize = false)
    public boolean selected;

    /**
     * 销售价格类型
     */
    public long priceTypeId;
    /**
     * 销售价格类型名
     */
    public String priceTypeName;
    /**
     * 系数
     */
    public double priceRatio;
    /**
     * 价格索引
     */
    public int priceIndex;

    @Override
    public String getTitle() {
        return tagName;
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean select) {
        this.selected = select;
    }
}
