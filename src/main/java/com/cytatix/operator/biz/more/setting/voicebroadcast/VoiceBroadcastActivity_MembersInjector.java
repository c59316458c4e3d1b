/*
 * Sets the three injected fields of VoiceBroadcastActivity from providers. injectMembers takes one
 * value from each provider per call and assigns them through the static methods, which can also be
 * called alone to set a single field. injectDataManager writes settingManager,
 * injectCorpDataManager writes dataManager, and injectFeatureChecker writes featureChecker.
 */
package com.cytatix.operator.biz.more.setting.voicebroadcast;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceBroadcastActivity_MembersInjector implements MembersInjector<VoiceBroadcastActivity> {

    /**
     * Providers are kept rather than values, so each injectMembers call asks for its values at
     * injection time.
     */
    private final Provider<DataManager> settingManagerProvider;
    private final Provider<CorporationManager> dataManagerProvider;
    private final Provider<StockFlagChecker> featureCheckerProvider;

    public VoiceBroadcastActivity_MembersInjector(Provider<DataManager> settingManagerProvider,
                                                  Provider<CorporationManager> dataManagerProvider,
                                                  Provider<StockFlagChecker> featureCheckerProvider) {
        this.settingManagerProvider = settingManagerProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.featureCheckerProvider = featureCheckerProvider;
    }

    @Override
    public void injectMembers(VoiceBroadcastActivity instance) {
        injectDataManager(instance, settingManagerProvider.get());
        injectCorpDataManager(instance, dataManagerProvider.get());
        injectFeatureChecker(instance, featureCheckerProvider.get());
    }

    public static void injectDataManager(VoiceBroadcastActivity instance,
                                            DataManager settingManager) {
        instance.settingManager = settingManager;
    }

    public static void injectCorpDataManager(VoiceBroadcastActivity instance,
                                         CorporationManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectFeatureChecker(VoiceBroadcastActivity instance,
                                            StockFlagChecker featureChecker) {
        instance.featureChecker = featureChecker;
    }
}
