/*
 * A company id and name shown as a selectable list item. The title comes from corpName, selection
 * is stored in selected, and setTitle ignores its argument.
 */
package com.cytatix.operator.pojo;

import selection.SelectableItem;

public class UpperCorpEntity implements SelectableItem {

    public long corpId;
    public String corpName;
    public boolean selected;

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public String getTitle() {
        return corpName;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setTitle(String title) {
    }
}
