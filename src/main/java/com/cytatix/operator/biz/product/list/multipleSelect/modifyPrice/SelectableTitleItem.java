/*
 * Holds a selectable entry with a title, implementing SelectableItem by reading and writing public
 * fields directly. It also keeps a position given at construction, and selected starts false until
 * setSelected is called.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

import selection.SelectableItem;

public class SelectableTitleItem implements SelectableItem {

    public String title;
    public boolean selected;
    public int position;

    public SelectableTitleItem(String title, int position) {
        this.title = title;
        this.position = position;
    }

    @Override
    public boolean getSelected() {
        return this.selected;
    }

    @Override
    public String getTitle() {
        return this.title;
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
