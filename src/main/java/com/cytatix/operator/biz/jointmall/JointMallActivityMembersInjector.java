/*
 * Fills three package-visible fields of JointMallActivity in a fixed order: activityManager, then
 * apiManager, then jointMallPresenter. Each injectMembers call takes exactly one instance from
 * each of the three stored providers. The static helpers write one field each and can be called
 * independently of injectMembers.
 */
package com.cytatix.operator.biz.jointmall;

import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.KpActivityManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JointMallActivityMembersInjector implements MembersInjector<JointMallActivity> {
  private final Provider<KpActivityManager> activityManagerProvider;

  private final Provider<KpOperatorApiManager> apiManagerProvider;

  private final Provider<JointMallPresenter> presenterProvider;

  public JointMallActivityMembersInjector(Provider<KpActivityManager> activityManagerProvider,
      Provider<KpOperatorApiManager> apiManagerProvider,
      Provider<JointMallPresenter> presenterProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(JointMallActivity instance) {
    injectActivityManager(instance, activityManagerProvider.get());
    injectApiManager(instance, apiManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectActivityManager(JointMallActivity instance,
      KpActivityManager activityManager) {
    instance.activityManager = activityManager;
  }

  public static void injectApiManager(JointMallActivity instance,
      KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }

  /**
   * Receives the presenter instance itself and stores it in jointMallPresenter.
   */
  public static void injectPresenter(JointMallActivity instance,
      JointMallPresenter jointMallPresenteProvider) {
    instance.jointMallPresenter = jointMallPresenteProvider;
  }
}
