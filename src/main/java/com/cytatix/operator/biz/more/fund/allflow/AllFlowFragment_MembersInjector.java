/*
 * Fills an AllFlowFragment's injected fields from three providers. The presenter and the manager
 * are fetched at injection time. The pay-type Provider itself is stored, so the fragment decides
 * when to obtain a PayType.
 */
package com.cytatix.operator.biz.more.fund.allflow;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.PayType;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class AllFlowFragment_MembersInjector implements MembersInjector<AllFlowFragment> {
  private final Provider<AllFlowPresenterImpl> presenterProvider;
  private final Provider<CorporationManager> dataManagerProvider;
  private final Provider<PayType> payTypeProviderProvider;

  public AllFlowFragment_MembersInjector(Provider<AllFlowPresenterImpl> presenterProvider, Provider<CorporationManager> dataManagerProvider, Provider<PayType> payTypeProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.payTypeProviderProvider = payTypeProviderProvider;
  }

  @Override
  public void injectMembers(AllFlowFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    // The Provider is passed through uncalled, so each get() inside the fragment resolves the
    // binding at that moment rather than at injection.
    injectPayTypeProvider(instance, payTypeProviderProvider);
  }


  public static void injectPresenter(AllFlowFragment instance, AllFlowPresenterImpl presenter) {
    // These methods write the fields directly, so allFlowPresenter, storeManager and
    // payTypeProvider must stay non-private and the fragment must stay in this package.
    instance.allFlowPresenter = presenter;
  }

  public static void injectDataManager(AllFlowFragment instance, CorporationManager dataManager) {
    instance.storeManager = dataManager;
  }

  /**
   * The qualifier picks the PayType binding named le_pay for this provider.
   */
  @Named("le_pay")
  public static void injectPayTypeProvider(AllFlowFragment instance, Provider<PayType> payTypeProvider) {
    instance.payTypeProvider = payTypeProvider;
  }
}
