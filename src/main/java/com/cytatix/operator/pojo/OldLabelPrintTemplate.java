/*
 * Holds a label template's index, id, paper spec string and item type.
 */
package com.cytatix.operator.pojo;

public class OldLabelPrintTemplate {
    public int index;
    public long templateId;
    public String paperSpec;
    public int itemType;
}
