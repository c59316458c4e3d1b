/*
 * Mutable SelectableItem holding a selected flag, a title and an extra int type that the interface
 * does not declare. A new item starts with false, null and 0.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import selection.SelectableItem;

public class StockCountSelectItem implements SelectableItem {
    private boolean selected;
    private String title;
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}
