/*
 * Provider that builds a new LiveOpenPresenter on every get(), reading a CorporationManager from
 * the wrapped provider at that moment. The static newInstance builds one directly from a given
 * manager.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.manager.CorporationManager;

import javax.inject.Provider;

public final class LiveOpenPresenterFactory implements Provider<LiveOpenPresenter> {

    public static LiveOpenPresenter newInstance(CorporationManager corpDataManager) {
        return new LiveOpenPresenter(corpDataManager);
    }

    private final Provider<CorporationManager> corpDataManagerProvider;

    public LiveOpenPresenterFactory(Provider<CorporationManager> corpDataManagerProvider) {
        this.corpDataManagerProvider = corpDataManagerProvider;
    }

    @Override
    public LiveOpenPresenter get() {
        return newInstance(corpDataManagerProvider.get());
    }
}
