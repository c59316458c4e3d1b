/*
 * Sets the three @Inject fields of a ShareProductImageFragment from providers. injectMembers asks
 * each provider for a value on every call and assigns it through the matching static setter. The
 * setters write the package-private fields directly, so each one can also be used on its own to
 * set a single field.
 */
package com.cytatix.operator.biz.product;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShareProductImageMembersInjector implements MembersInjector<ShareProductImageFragment> {
  private final Provider<CorporationManager> userInfoManagerProvider;
  private final Provider<ProductManager> productReportManagerProvider;
  private final Provider<SessionManager> staffManagerProvider;

  public ShareProductImageMembersInjector(Provider<CorporationManager> userInfoManagerProvider, Provider<ProductManager> productReportManagerProvider, Provider<SessionManager> staffManagerProvider) {
    this.userInfoManagerProvider = userInfoManagerProvider;
    this.productReportManagerProvider = productReportManagerProvider;
    this.staffManagerProvider = staffManagerProvider;
  }

  @Override
  public void injectMembers(ShareProductImageFragment instance) {
    // The order is corporation, then product, then session manager; each get() is taken at
    // injection time, so the fragment keeps whatever instance the provider returns at that moment.
    injectUserInfoManager(instance, userInfoManagerProvider.get());
    injectProductReportManager(instance, productReportManagerProvider.get());
    injectStaffManager(instance, staffManagerProvider.get());
  }


  public static void injectUserInfoManager(ShareProductImageFragment instance,
      CorporationManager userInfoManager) {
    instance.userInfoManager = userInfoManager;
  }

  public static void injectProductReportManager(ShareProductImageFragment instance,
      ProductManager productReportManager) {
    instance.productReportManager = productReportManager;
  }

  public static void injectStaffManager(ShareProductImageFragment instance,
      SessionManager staffManager) {
    instance.staffManager = staffManager;
  }
}
