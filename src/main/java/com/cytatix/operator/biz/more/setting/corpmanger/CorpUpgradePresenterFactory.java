/*
 * Provider that builds a new CorpUpgradePresenter for each get(), reading a CorporationManager
 * from the wrapped provider at that time. The static newInstance builds one straight from a
 * manager the caller supplies.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.manager.CorporationManager;

import javax.inject.Provider;

public final class CorpUpgradePresenterFactory implements Provider<CorpUpgradePresenter> {

    public static CorpUpgradePresenter newInstance(CorporationManager corpDataManager) {
        return new CorpUpgradePresenter(corpDataManager);
    }

    private final Provider<CorporationManager> corpDataManagerProvider;

    public CorpUpgradePresenterFactory(Provider<CorporationManager> corpDataManagerProvider) {
        this.corpDataManagerProvider = corpDataManagerProvider;
    }

    @Override
    public CorpUpgradePresenter get() {
        return newInstance(corpDataManagerProvider.get());
    }
}
