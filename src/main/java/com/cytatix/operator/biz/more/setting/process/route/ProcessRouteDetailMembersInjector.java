/*
 * Fills ProcessRouteDetailActivity's injected field. On each injectMembers call it takes one
 * presenter from the provider and hands it to the static injectPresenter.
 */
package com.cytatix.operator.biz.more.setting.process.route;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProcessRouteDetailMembersInjector implements MembersInjector<ProcessRouteDetailActivity> {
  private final Provider<ProcessRouteEditPresenter> processRouteEditPresenterProvider;

  public ProcessRouteDetailMembersInjector(Provider<ProcessRouteEditPresenter> processRouteEditPresenterProvider) {
    this.processRouteEditPresenterProvider = processRouteEditPresenterProvider;
  }

  @Override
  public void injectMembers(ProcessRouteDetailActivity instance) {
    injectPresenter(instance, processRouteEditPresenterProvider.get());
  }

    /**
     * Writes a ProcessRouteEditPresenter into the activity's detailPresenter field, so that field
     * must not be private.
     */
    public static void injectPresenter(ProcessRouteDetailActivity processRouteDetailActivity, ProcessRouteEditPresenter processRouteEditPresenter) {
        processRouteDetailActivity.detailPresenter = processRouteEditPresenter;
    }
}
