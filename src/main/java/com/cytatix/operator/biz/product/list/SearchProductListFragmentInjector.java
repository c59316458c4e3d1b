/*
 * Component entry point that injects the fields of a SearchProductListFragment.
 */
package com.cytatix.operator.biz.product.list;

public interface SearchProductListFragmentInjector {
    void inject(SearchProductListFragment userListFragment);
}
