/*
 * Holds one selectable statistic option: a display title, a key string that identifies the option,
 * and a selection flag that is read and written through SelectableItem.
 */
package com.cytatix.operator.biz.statistic;

import selection.SelectableItem;

/**
 * 统计的选项
 */
@Deprecated
public class StatisticItem implements SelectableItem {
    public String title;
    public boolean selected;
    public String key;

    /**
     * Package-private, so only code in this package can build options, as StatisticPresenter does
     * for its sort list.
     */
    StatisticItem(String title, String key, boolean selected) {
        this.title = title;
        this.selected = selected;
        this.key = key;
    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}
