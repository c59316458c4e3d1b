/*
 * Provider that builds a new BuyPCPresenter on every get() call, reading a CorporationManager from
 * the wrapped provider at that moment. The static newInstance builds one directly from a manager
 * already at hand.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.manager.CorporationManager;

import javax.inject.Provider;

public final class BuyPCPresenterFactory implements Provider<BuyPCPresenter> {

    public static BuyPCPresenter newInstance(CorporationManager corpDataManager) {
        return new BuyPCPresenter(corpDataManager);
    }

    private final Provider<CorporationManager> corpDataManagerProvider;

    public BuyPCPresenterFactory(Provider<CorporationManager> corpDataManagerProvider) {
        this.corpDataManagerProvider = corpDataManagerProvider;
    }

    @Override
    public BuyPCPresenter get() {
        return newInstance(corpDataManagerProvider.get());
    }
}
