/*
 * Callback for a click on a view at a given list position.
 */
package com.cytatix.operator.widget;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View v, int position);
}
