/*
 * Adapter listener that keeps a reference to the StockCountSearchProductListFragment it serves.
 */
package com.cytatix.operator.biz.product.list;

public final class StockCountSearchProductListAdapterListener implements StockCountSearchProductListAdapter.StockCountListener {
    /**
     * Public and final, so the fragment reference cannot be replaced once the listener is built.
     */
    public final StockCountSearchProductListFragment fragment;
    public StockCountSearchProductListAdapterListener(StockCountSearchProductListFragment fragment) {
        this.fragment = fragment;
    }
}
