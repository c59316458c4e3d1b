/*
 * Contract the activity's component fulfils so that injectIfNecessary can inject
 * MaterialCheckOutActivity.
 */
package com.cytatix.operator.biz.materialRequisition.material.checkOut;

public interface MaterialCheckOutInjector {
  void inject(MaterialCheckOutActivity activity);
}
