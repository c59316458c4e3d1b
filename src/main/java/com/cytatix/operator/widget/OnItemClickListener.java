package com.cytatix.operator.widget;

import android.view.View;

/**
 * A tap on a list row.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
