/*
 * An attribute key-value string with a selected flag, read and set through bean-style accessors.
 */
package com.cytatix.operator.pojo;

public class ProAttrEntity {
    public boolean selected;
    public String attrKeyValue;

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
