package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.manager.CorpDataManager;

import javax.inject.Provider;

/**
 * Builds LiveOpenPresenter through its package-private constructor, so this class must stay in
 * this package.
 */
public final class LiveOpenPresenterFactory implements Provider<LiveOpenPresenter> {

    public static LiveOpenPresenter newInstance(CorpDataManager corpDataManager) {
        return new LiveOpenPresenter(corpDataManager);
    }

    private final Provider<CorpDataManager> corpDataManagerProvider;

    public LiveOpenPresenterFactory(Provider<CorpDataManager> corpDataManagerProvider) {
        this.corpDataManagerProvider = corpDataManagerProvider;
    }

    @Override
    public LiveOpenPresenter get() {
        return newInstance(corpDataManagerProvider.get());
    }
}
