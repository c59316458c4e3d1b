/*
 * Selectable list entry for an allocation option: a title, an int allocationType and a selection
 * flag, exposed through SelectableItem.
 */
package com.cytatix.operator.pojo;

import selection.SelectableItem;

/**
 * description ：分配方式实体
 */
public class AllocationMethod implements SelectableItem {
    public String title;
    /**
     * Backs getSelected and setSelected; being public, it can also be changed directly.
     */
    public boolean isSelect;
    public int allocationType;

    public AllocationMethod(String title, int allocationType, boolean isSelect) {
        this.title = title;
        this.allocationType = allocationType;
        this.isSelect = isSelect;
    }


    @Override
    public boolean getSelected() {
        return isSelect;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelect = selected;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}
