/*
 * A Dagger MembersInjector that sets the activity's specDetailPresenter field to the value the
 * provider returns on each injectMembers call. The static injectPresenter lets a caller set a
 * given presenter directly.
 */
package com.cytatix.operator.biz.more.setting.specification;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SpecGroupManagerMembersInjector implements MembersInjector<SpecGroupManagerActivity> {
  private final Provider<SpecDetailPresenterImpl> presenterProvider;

  public SpecGroupManagerMembersInjector(Provider<SpecDetailPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SpecGroupManagerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }


    public static void injectPresenter(SpecGroupManagerActivity instance, SpecDetailPresenterImpl presenter) {
        instance.specDetailPresenter = presenter;
    }
}
