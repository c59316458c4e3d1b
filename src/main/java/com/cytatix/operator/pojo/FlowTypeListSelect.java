/*
 * Pairs a flow type id with a display name and a selected flag for selection lists; the
 * SelectableItem accessors read and write name and select directly, so setTitle renames the entry.
 */
package com.cytatix.operator.pojo;

import selection.SelectableItem;

public class FlowTypeListSelect implements SelectableItem {
    public int flowType;
    public String name;
    public boolean select;

    public FlowTypeListSelect(int flowType, String name, boolean select) {
        this.flowType = flowType;
        this.name = name;
        this.select = select;
    }


    @Override
    public boolean getSelected() {
        return select;
    }

    @Override
    public void setSelected(boolean selected) {
        this.select = selected;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public void setTitle(String title) {

        this.name = title;

    }
}
