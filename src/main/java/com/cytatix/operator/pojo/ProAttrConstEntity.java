/*
 * Holds one selectable attribute value for a category, with its id, type and text, so it can
 * appear in a SelectableItem list whose title is attrConstValue.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import selection.SelectableItem;

import com.google.gson.annotations.Expose;

/**
 * 品类属性选择项实体
 */
public class ProAttrConstEntity implements SelectableItem {

    public long attrConstId;//属性主键
    public int attrConstType;//属性类型
    public String attrConstValue;//属性值
    @JSONField(deserialize = false, serialize = false)
    @Expose(serialize = false)
    public boolean selected;//是否选中


    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public String getTitle() {
        return attrConstValue;
    }

    public interface Type {
        int MANUFACTURER = 1;
        int BRAND = 2;
        int SEASON = 3;
    }
}
