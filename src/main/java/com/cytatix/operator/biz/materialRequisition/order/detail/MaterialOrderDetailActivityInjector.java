/*
 * Lets the activity base class hand a MaterialOrderDetailActivity to its component for member
 * injection.
 */
package com.cytatix.operator.biz.materialRequisition.order.detail;

public interface MaterialOrderDetailActivityInjector {
    void injectActivity(MaterialOrderDetailActivity materialOrderDetailActivity);
}
