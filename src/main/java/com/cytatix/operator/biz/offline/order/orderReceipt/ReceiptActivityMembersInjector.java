/*
 * Fills the activity's two injected fields from providers: injectMembers fetches an
 * OfflineCorpManager and a ReceiptPresenterImpl on each call and writes them through the static
 * helpers. Those helpers assign the package-visible fields directly, so this class must share the
 * activity's package.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

import com.cytatix.operator.manager.offline.OfflineCorpManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReceiptActivityMembersInjector implements MembersInjector<OfflineOrderReceiptActivity> {
  private final Provider<OfflineCorpManager> offlineManagerProvider;
  private final Provider<ReceiptPresenterImpl> presenterProvider;

  public ReceiptActivityMembersInjector(Provider<OfflineCorpManager> offlineManagerProvider, Provider<ReceiptPresenterImpl> presenterProvider) {
    this.offlineManagerProvider = offlineManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OfflineOrderReceiptActivity instance) {
    // Each provider's get runs once per injected instance.
    injectOfflineManager(instance, offlineManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

    public static void injectOfflineManager(OfflineOrderReceiptActivity instance, OfflineCorpManager offlineManager) {
        instance.offlineManager = offlineManager;
    }

    public static void injectPresenter(OfflineOrderReceiptActivity instance, ReceiptPresenterImpl presenter) {
        instance.presenter = presenter;
    }
}
