/*
 * Gives the search hint string resource for order pages; every fragment gets
 * R.string.search_order_filter.
 */
package com.cytatix.operator.biz.warehouse.warehouseorder;

import androidx.annotation.StringRes;

import com.cytatix.operator.R;

public final class SearchHintResolver {

    @StringRes
    public static int getSearchHintRes(SearchableOrderFragment target) {
        return R.string.search_order_filter;
    }
}
