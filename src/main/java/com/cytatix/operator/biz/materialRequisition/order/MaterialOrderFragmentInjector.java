/*
 * Lets the fragment base class hand a MaterialOrderFragment to its component for member injection.
 */
package com.cytatix.operator.biz.materialRequisition.order;

public interface MaterialOrderFragmentInjector {
    void injectFragment(MaterialOrderFragment materialOrderFragment);
}
