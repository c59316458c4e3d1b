/*
 * Lets the activity base class hand a MaterialOrderPlacingActivity to its component for member
 * injection.
 */
package com.cytatix.operator.biz.materialRequisition.material.orderPlacing;

public interface MaterialOrderPlacingActivityInjector {
    void injectActivity(MaterialOrderPlacingActivity materialOrderPlacingActivity);
}
