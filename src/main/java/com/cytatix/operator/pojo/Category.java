/*
 * Represents one category node, linked to its parent through parentId and parentCategory. It is
 * exposed to selection lists as a SelectableItem whose title is categoryName, so setTitle renames
 * the category. It is Serializable, and its UI-only fields are kept out of the JSON.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import selection.SelectableItem;

import com.google.gson.annotations.Expose;

public class Category implements Serializable, SelectableItem {

    /**
     * Fixed id -1 marking the uncategorized entry.
     */
    public static final long UNCLASSIFIED_ID = -1L;

    public long categoryId;
    public long corpId;
    public long parentId;
    public Category parentCategory;
    public int categoryLevel;
    public String categoryName;
    public String picture;
    public int categorySort;
    public long productCategoryDetailId;
    public int childrenCount;
    public int sysVersion;
    public String sourceIds;
    public Integer type;   // 0 加菜分类 1 工序分类 2 商品分类

    /**
     * fastjson skips these fields in both directions. Gson skips them when writing only if it was
     * built with excludeFieldsWithoutExposeAnnotation, because Expose has no effect otherwise.
     */
    @JSONField(deserialize = false, serialize = false)
    @Expose(serialize = false)
    public boolean isChoose = false;    //点击、长按时选中

    @JSONField(deserialize = false, serialize = false)
    @Expose(serialize = false)
    public String child;

    @JSONField(deserialize = false, serialize = false)
    @Expose(serialize = false)
    public String parentCategoryName;

    /**
     * Returns categoryName, so adapters that render toString show the name; a null name returns
     * null.
     */
    @Override
    public String toString() {
        return categoryName;
    }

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
    public void setSelected(boolean isSelected) {
        isChoose = isSelected;
    }
}
