/*
 * Contract the fragment's component fulfils so that injectIfNecessary can inject MaterialFragment.
 */
package com.cytatix.operator.biz.materialRequisition.material;

public interface MaterialFragmentInjector {
  void inject(MaterialFragment fragment);
}
