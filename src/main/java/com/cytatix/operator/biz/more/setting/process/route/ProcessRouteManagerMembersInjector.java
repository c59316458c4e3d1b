/*
 * Sets ProcessRouteManagerActivity's two injected fields. injectMembers takes one object from each
 * provider and passes it to a static setter. The corporation manager is set first, then the list
 * presenter. The static setters can also be called directly with chosen instances.
 */
package com.cytatix.operator.biz.more.setting.process.route;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProcessRouteManagerMembersInjector implements MembersInjector<ProcessRouteManagerActivity> {
  private final Provider<CorporationManager> corporationManagerProvider;
  private final Provider<ProcessRouteListPresenter> processRouteListPresenterProvider;

  public ProcessRouteManagerMembersInjector(Provider<CorporationManager> corporationManagerProvider, Provider<ProcessRouteListPresenter> processRouteListPresenterProvider) {
    this.corporationManagerProvider = corporationManagerProvider;
    this.processRouteListPresenterProvider = processRouteListPresenterProvider;
  }

  @Override
  public void injectMembers(ProcessRouteManagerActivity instance) {
    injectCorporationManager(instance, corporationManagerProvider.get());
    injectPresenter(instance, processRouteListPresenterProvider.get());
  }

    /**
     * Assigns the activity's corporationManager field directly, so that field must be visible to
     * this package.
     */
    public static void injectCorporationManager(ProcessRouteManagerActivity processRouteManagerActivity, CorporationManager corporationManager) {
        processRouteManagerActivity.corporationManager = corporationManager;
    }

    /**
     * Puts the ProcessRouteListPresenter into the activity's listPresenter field.
     */
    public static void injectPresenter(ProcessRouteManagerActivity processRouteManagerActivity, ProcessRouteListPresenter processRouteListPresenter) {
        processRouteManagerActivity.listPresenter = processRouteListPresenter;
    }
}
