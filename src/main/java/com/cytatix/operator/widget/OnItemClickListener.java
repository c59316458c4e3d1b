package com.cytatix.operator.widget;

import android.view.View;

/**
 * A tap on a list row.
 */
public interface OnItemClickListener extends ItemClickListener {
    void onItemClick(View view, int position);
}
