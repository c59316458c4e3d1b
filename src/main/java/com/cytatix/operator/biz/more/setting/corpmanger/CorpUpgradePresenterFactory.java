package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.manager.CorpDataManager;

import javax.inject.Provider;

/**
 * Builds CorpUpgradePresenter through its package-private constructor, so this class must stay in
 * this package.
 */
public final class CorpUpgradePresenterFactory implements Provider<CorpUpgradePresenter> {

    public static CorpUpgradePresenter newInstance(CorpDataManager corpDataManager) {
        return new CorpUpgradePresenter(corpDataManager);
    }

    private final Provider<CorpDataManager> corpDataManagerProvider;

    public CorpUpgradePresenterFactory(Provider<CorpDataManager> corpDataManagerProvider) {
        this.corpDataManagerProvider = corpDataManagerProvider;
    }

    @Override
    public CorpUpgradePresenter get() {
        return newInstance(corpDataManagerProvider.get());
    }
}
