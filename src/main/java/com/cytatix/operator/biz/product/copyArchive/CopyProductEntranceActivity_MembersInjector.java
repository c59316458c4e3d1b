/*
 * Implements Dagger's MembersInjector for CopyProductEntranceActivity, passing a
 * CopyProductEntrancePresenterImpl from its provider to the activity's entrancePresenter field.
 */
package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CopyProductEntranceActivity_MembersInjector implements MembersInjector<CopyProductEntranceActivity> {
  private final Provider<CopyProductEntrancePresenterImpl> presenter118Provider;

  public CopyProductEntranceActivity_MembersInjector(Provider<CopyProductEntrancePresenterImpl> presenter118Provider) {
    this.presenter118Provider = presenter118Provider;
  }

  @Override
  public void injectMembers(CopyProductEntranceActivity instance) {
    // Fetches from the provider on each call, and the injector keeps no other state, so one
    // instance can inject many activities.
    injectPresenter(instance, presenter118Provider.get());
  }

    /**
     * Assigns the field directly, so entrancePresenter must stay visible within this package.
     */
    public static void injectPresenter(CopyProductEntranceActivity instance, CopyProductEntrancePresenterImpl
            presenter118) {
      instance.entrancePresenter = presenter118;
   }
}
