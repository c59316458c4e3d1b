/*
 * Contract the activity's component fulfils so that injectIfNecessary can inject
 * MaterialRequisitionActivity.
 */
package com.cytatix.operator.biz.materialRequisition;

public interface MaterialRequisitionInjector {
  void inject(MaterialRequisitionActivity activity);
}
