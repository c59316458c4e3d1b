/*
 * Fills the two injected fields of KpMiniSceneActivity. injectMembers asks each Provider for a
 * value on every call and assigns dataManager first, then loginManager. It does so through the
 * static setters, which other injection code can also call to set a single field directly.
 */
package com.cytatix.operator.biz.more.setting.corporation;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class KpMiniSceneMembersInjector implements MembersInjector<KpMiniSceneActivity> {
    public static void injectLoginManager(KpMiniSceneActivity instance, CorporationManager loginManagerProvider1) {
        instance.loginManager = loginManagerProvider1;
    }

    public static void injectDataManager(KpMiniSceneActivity instance, SessionManager dataManagerProvider1) {
        instance.dataManager = dataManagerProvider1;
    }

    /**
     * Providers are held rather than values, so each injection gets whatever the graph supplies at
     * that time.
     */
    private final Provider<SessionManager> dataManagerProvider;
    private final Provider<CorporationManager> loginManagerProvider;

    public KpMiniSceneMembersInjector(Provider<SessionManager> dataManagerProvider,
                                      Provider<CorporationManager> loginManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.loginManagerProvider = loginManagerProvider;
    }

    @Override
    public void injectMembers(KpMiniSceneActivity instance) {
        injectDataManager(instance, dataManagerProvider.get());
        injectLoginManager(instance, loginManagerProvider.get());
    }
}
