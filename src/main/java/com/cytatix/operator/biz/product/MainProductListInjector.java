/*
 * Declares a single inject entry point taking a MainProductListFragment.
 */
package com.cytatix.operator.biz.product;

public interface MainProductListInjector {

    void inject(MainProductListFragment fragment);



}
