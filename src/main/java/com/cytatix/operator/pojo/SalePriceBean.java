/*
 * Adapts a price name and chosen flag to SelectableItem: title maps to priceName and selected maps
 * to choose, so selection lists can toggle price options directly.
 */
package com.cytatix.operator.pojo;

import selection.SelectableItem;

public class SalePriceBean implements SelectableItem {

    public String priceName;
    public boolean choose;

    public SalePriceBean(String priceName, boolean choose) {
        this.priceName = priceName;
        this.choose = choose;
    }

    @Override
    public boolean getSelected() {
        return choose;
    }

    @Override
    public String getTitle() {
        return priceName;
    }

    @Override
    public void setSelected(boolean selected) {
        this.choose = selected;
    }

    @Override
    public void setTitle(String title) {
        priceName = title;
    }
}
