package com.cytatix.operator.model;

import selection.SelectableItem;

/**
 * One option of a FilterView column: its shown title and whether it is the chosen one.
 */
public class FilterItem implements SelectableItem {

    private String title;
    private boolean selected;

    public FilterItem() {
    }

    public FilterItem(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
