/*
 * Contract for a component that fills the injected fields of a ShareProductImageFragment.
 */
package com.cytatix.operator.biz.product;

public interface FragmentInjector {
    void injectShareProductImageFragment(ShareProductImageFragment fragment);
}
