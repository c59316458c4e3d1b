/*
 * Holds the label and drawable resource id for one popup menu row; selectedIndex starts at -1.
 */
package com.cytatix.operator.widget.itemListPop;

import androidx.annotation.DrawableRes;

public class ListPopItem {
    @DrawableRes
    public int iconRes;
    public String label;
    int selectedIndex;

    public ListPopItem(String label, @DrawableRes int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
        selectedIndex = -1;
    }
}
