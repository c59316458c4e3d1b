/*
 * Represents a named customer relation type for selection lists. getTitle returns cusRelaTypeName,
 * and the selected field keeps the choice.
 */
package com.cytatix.operator.pojo;

import com.google.gson.annotations.Expose;

import selection.SelectableItem;

public class CustomerRelaType implements SelectableItem {
    public long cusRelaTypeId;
    public String cusRelaTypeName;
    /**
     * selected is UI state only; Gson's Expose marks it as not serialized.
     */
    @Expose(serialize = false)
    public boolean selected;

    @Override
    public String getTitle() {
        return cusRelaTypeName;
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean select) {
        selected = select;
    }
}
