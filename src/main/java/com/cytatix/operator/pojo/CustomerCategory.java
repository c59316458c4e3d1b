/*
 * Represents a customer category that can be chosen in selection lists. getTitle and setTitle read
 * and write categoryName, and the selection state is kept in isChoose.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import selection.SelectableItem;

public class CustomerCategory implements Serializable, SelectableItem {
    /**
     * No method of this class checks categoryName against this length, so callers that accept a
     * name must apply the limit themselves.
     */
    public static final int CATEGORY_NAME_LIMIT = 40;
    public long categoryId;
    public long corpId;
    public String categoryName;

    /**
     * isChoose is UI state that starts false. fastjson neither reads nor writes it, and Gson's
     * Expose marks it as not serialized.
     */
    @JSONField(deserialize = false, serialize = false)
    @com.google.gson.annotations.Expose(serialize = false)
    public boolean isChoose = false;

    @Override
    public String getTitle() {
        return categoryName;
    }

    @Override
    public void setTitle(String title) {
        categoryName = title;
    }

    @Override
    public boolean getSelected() {
        return isChoose;
    }

    @Override
    public void setSelected(boolean select) {
        isChoose = select;
    }
}
