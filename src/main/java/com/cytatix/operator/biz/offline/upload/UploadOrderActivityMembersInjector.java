/*
 * Dagger members injector that sets UploadOrderActivity's presenter field from a provider, taking
 * a value from the provider on each injectMembers call.
 */
package com.cytatix.operator.biz.offline.upload;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UploadOrderActivityMembersInjector implements MembersInjector<UploadOrderActivity> {
  private final Provider<UploadOrderPresenter> presenterProvider;

  public UploadOrderActivityMembersInjector(Provider<UploadOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UploadOrderActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

    /**
     * Writes the package-private field directly, so this class must stay in the activity's
     * package.
     */
    public static void injectPresenter(UploadOrderActivity instance, UploadOrderPresenter presenter) {
        instance.presenter = presenter;
    }
}
