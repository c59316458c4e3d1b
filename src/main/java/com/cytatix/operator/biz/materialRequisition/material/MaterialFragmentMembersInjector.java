/*
 * Static helper that puts the injected AccessoryCartPresenterImpl into MaterialFragment's
 * materialPresenter field, which gives the fragment its presenter.
 */
package com.cytatix.operator.biz.materialRequisition.material;

import dagger.MembersInjector;

public final class MaterialFragmentMembersInjector implements MembersInjector<MaterialFragment> {
  @Override
  public void injectMembers(MaterialFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectPresenter(MaterialFragment instance,
      AccessoryCartPresenterImpl presenter) {
    instance.materialPresenter = presenter;
  }
}
