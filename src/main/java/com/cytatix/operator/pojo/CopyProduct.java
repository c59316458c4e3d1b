/*
 * Adds a selection flag and a price unit index to Product so it can be used in selection lists.
 */
package com.cytatix.operator.pojo;

import selection.SelectableItem;

public class CopyProduct extends Product implements SelectableItem {

    public boolean selected;
    public int priceUnitIndex;

    @Override
    public String getTitle() {
        // Always returns null, and setTitle ignores its argument, so lists cannot show a title
        // from it.
        return null;
    }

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
}
