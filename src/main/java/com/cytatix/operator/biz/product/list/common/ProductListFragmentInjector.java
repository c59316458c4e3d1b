/*
 * Component contract for injecting a ProductListFragment2's members; ProductListBaseFragment casts
 * its component to this type.
 */
package com.cytatix.operator.biz.product.list.common;

public interface ProductListFragmentInjector {
    void injectProductListFragment(ProductListFragment2 productListFragment);
}
