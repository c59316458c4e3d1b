/*
 * A ListSelectBean that also reports a fixed item type, so a multi-item adapter can pick a layout
 * for each row.
 */
package com.cytatix.operator.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class MultiItemListSelectBean extends ListSelectBean implements MultiItemEntity {
    private final int itemType;
    
    public MultiItemListSelectBean(String title, boolean selected, int itemType) {
        super(title, selected);
        this.itemType = itemType;
    }
    
    @Override
    public int getItemType() {
        return itemType;
    }
}
