/*
 * A single-method callback that receives the value chosen in a filter section.
 */
package com.cytatix.operator.test.dialog.item.list;

public interface SelectionCallback<T> {
    void onSelected(T selected);
}
