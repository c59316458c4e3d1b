package com.cytatix.operator.biz.more.setting;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

/**
 * The static setters assign straight to the activity's fields, so those fields cannot be private.
 */
public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {

    public static void injectApiManager(SettingActivity instance, KpOperatorApiManager apiManager) {
        instance.apiManager = apiManager;
    }

    public static void injectManager(SettingActivity instance, CorporationManager manager) {
        instance.corporationManager = manager;
    }
}
