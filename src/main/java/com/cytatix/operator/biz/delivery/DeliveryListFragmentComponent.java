/*
 * Declares the single hook that fills a delivery list fragment's injected members.
 */
package com.cytatix.operator.biz.delivery;

public interface DeliveryListFragmentComponent {

    void inject(DeliveryListFragment fragment);
}
