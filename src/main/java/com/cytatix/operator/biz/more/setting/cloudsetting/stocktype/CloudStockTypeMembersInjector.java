/*
 * Fills the two injected fields of CloudStockTypeActivity. injectMembers takes a value from each
 * provider and passes it to a static setter that assigns the activity field directly, so those
 * fields must be visible inside this package. The static setters can also be called on their own
 * to set a single field.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.stocktype;

import com.cytatix.operator.utils.AppConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CloudStockTypeMembersInjector implements MembersInjector<CloudStockTypeActivity> {
  private final Provider<CloudStockTypePresenterImpl> cloudStockTypePresenterProvider;
  private final Provider<AppConfig> stockPermissionUtilProvider;

  public CloudStockTypeMembersInjector(Provider<CloudStockTypePresenterImpl> cloudStockTypePresenterProvider, Provider<AppConfig> stockPermissionUtilProvider) {
    this.cloudStockTypePresenterProvider = cloudStockTypePresenterProvider;
    this.stockPermissionUtilProvider = stockPermissionUtilProvider;
  }

  @Override
  public void injectMembers(CloudStockTypeActivity instance) {
    // The presenter is assigned before the AppConfig. Each call asks the providers again, so
    // whether a second call gets the same instances depends on how the providers are scoped.
    injectFirstDependency(instance, cloudStockTypePresenterProvider.get());
    injectSecondDependency(instance, stockPermissionUtilProvider.get());
  }

    public static void injectFirstDependency(CloudStockTypeActivity instance,
            CloudStockTypePresenterImpl cloudStockTypePresenter) {
        instance.cloudStockTypePresenter = cloudStockTypePresenter;
    }

    public static void injectSecondDependency(CloudStockTypeActivity instance,
            AppConfig stockPermissionUtil) {
        instance.stockPermissionUtil = stockPermissionUtil;
    }
}
