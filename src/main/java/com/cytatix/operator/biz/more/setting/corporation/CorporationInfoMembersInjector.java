/*
 * Sets the injected CorporationManager on a CorporationInfoActivity. injectMembers asks the held
 * Provider for a value on each call and hands it to the static setter, which writes the activity's
 * corpManager field directly.
 */
package com.cytatix.operator.biz.more.setting.corporation;

import com.cytatix.operator.manager.CorporationManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CorporationInfoMembersInjector implements MembersInjector<CorporationInfoActivity> {
    public static void injectLoginManager(CorporationInfoActivity instance, CorporationManager loginManagerProvider1) {
        instance.corpManager = loginManagerProvider1;
    }

    private final Provider<CorporationManager> corpManagerProvider;

    public CorporationInfoMembersInjector(Provider<CorporationManager> corpManagerProvider) {
        this.corpManagerProvider = corpManagerProvider;
    }

    @Override
    public void injectMembers(CorporationInfoActivity instance) {
        injectLoginManager(instance, corpManagerProvider.get());
    }
}
