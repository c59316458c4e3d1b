/*
 * Declares one hook that fills a FastOrderDetailActivity's injected fields.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

public interface FastOrderDetailInjector {
    void inject(FastOrderDetailActivity fastOrderDetailActivity);
}
