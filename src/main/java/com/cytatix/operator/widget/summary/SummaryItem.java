/*
 * Plain title and value pair shown as one statistics entry; the no-argument constructor leaves
 * both fields null.
 */
package com.cytatix.operator.widget.summary;

/**
 * @describe 数据统计的item
 */
public class SummaryItem {
    String title;
    String value;

    public SummaryItem() {
    }

    public SummaryItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
