/*
 * Component entry point that injects the fields of a StockCountSearchProductListFragment.
 */
package com.cytatix.operator.biz.product.list;

public interface StockCountSearchProductListFragmentInjector {
    void inject(StockCountSearchProductListFragment userListFragment);
}
