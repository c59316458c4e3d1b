package com.cytatix.operator.widget;

import android.view.View;

/**
 * A tap on a view inside a list row.
 */
public interface OnItemChildClickListener {
    void onItemChildClick(View view, int position);
}
