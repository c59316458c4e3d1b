/*
 * Lets the fragment base class hand a MaterialOrderPlacingFragment to its component for member
 * injection.
 */
package com.cytatix.operator.biz.materialRequisition.material.orderPlacing;

public interface MaterialOrderPlacingFragmentInjector {
    void injectFragment(MaterialOrderPlacingFragment materialOrderPlacingFragment);
}
