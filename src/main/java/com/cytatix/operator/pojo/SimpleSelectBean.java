/*
 * A simple selectable item pairing a title with a boxed id that may be null. The SelectableItem
 * methods read and write the public title and choose fields directly, so both paths share one
 * state.
 */
package com.cytatix.operator.pojo;

import selection.SelectableItem;

public class SimpleSelectBean implements SelectableItem {
    public String title;
    public Long id;
    public boolean choose;

    public SimpleSelectBean() {
    }

    public SimpleSelectBean(String title, Long id, boolean choose) {
        this.title = title;
        this.id = id;
        this.choose = choose;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean getSelected() {
        return choose;
    }

    @Override
    public void setTitle(String newName) {
        title = newName;
    }

    @Override
    public void setSelected(boolean choose) {
        this.choose = choose;
    }
}
