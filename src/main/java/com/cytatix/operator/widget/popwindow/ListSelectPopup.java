package com.cytatix.operator.widget.popwindow;

import android.content.Context;

import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.widget.popup.OptionPicker;

import java.util.List;

/**
 * A drop-down list of {@link ListSelectBean} rows under an anchor (see {@link OptionPicker}).
 */
public class ListSelectPopup extends OptionPicker<ListSelectBean> {

    public ListSelectPopup(Context context, List<ListSelectBean> items) {
        super(context, items);
    }

    public void setOnItemSelectListener(OnItemSelectedListener<ListSelectBean> listener) {
        setOnItemSelectedListener(listener);
    }
}
