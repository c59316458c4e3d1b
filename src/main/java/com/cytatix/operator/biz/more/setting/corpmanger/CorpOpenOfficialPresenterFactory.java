/*
 * Provider that returns a new CorpOpenOfficialPresenter on every get(), built from a
 * CorporationManager taken from the wrapped provider at that moment. The static newInstance builds
 * one directly from a manager the caller already holds.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.manager.CorporationManager;

import javax.inject.Provider;

public final class CorpOpenOfficialPresenterFactory implements Provider<CorpOpenOfficialPresenter> {

    public static CorpOpenOfficialPresenter newInstance(CorporationManager corpDataManager) {
        return new CorpOpenOfficialPresenter(corpDataManager);
    }

    private final Provider<CorporationManager> corpDataManagerProvider;

    public CorpOpenOfficialPresenterFactory(Provider<CorporationManager> corpDataManagerProvider) {
        this.corpDataManagerProvider = corpDataManagerProvider;
    }

    @Override
    public CorpOpenOfficialPresenter get() {
        return newInstance(corpDataManagerProvider.get());
    }
}
