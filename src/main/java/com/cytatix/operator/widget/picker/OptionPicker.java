/*
 * Makes the drop-down option list available in the picker package; it only passes its arguments to
 * the parent constructor.
 */
package com.cytatix.operator.widget.picker;

import android.content.Context;

import java.util.List;

import selection.SelectableItem;

/**
 * The drop-down option list (see {@link com.cytatix.operator.widget.popup.OptionPicker}).
 */
public class OptionPicker<T extends SelectableItem> extends com.cytatix.operator.widget.popup.OptionPicker<T> {

    public OptionPicker(Context context, List<T> items) {
        super(context, items);
    }
}
