/*
 * Supplies the FilterItem a filter dialog shows in its list.
 */
package com.cytatix.operator.test.dialog;

import filter.FilterItem;

/**
 * 筛选框中的元素。
 */
public interface FilterItemSource<T> {
    FilterItem getItem();
}
