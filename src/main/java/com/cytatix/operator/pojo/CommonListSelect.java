/*
 * A generic selectable list row: a title, an int tag returned by getType, and a selected flag, all
 * filled through the constructor overloads.
 */
package com.cytatix.operator.pojo;

import selection.SelectableItem;

public class CommonListSelect implements SelectableItem {

    /**
     * Stays 0 when a constructor without a type is used, and has no setter.
     */
    int type;
    String title;
    boolean isSelected = false;

    public CommonListSelect() {
    }

    public CommonListSelect(String title) {
        this.title = title;
    }

    public CommonListSelect(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public CommonListSelect(int type, String title, boolean isSelected) {
        this.type = type;
        this.title = title;
        this.isSelected = isSelected;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean getSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}
