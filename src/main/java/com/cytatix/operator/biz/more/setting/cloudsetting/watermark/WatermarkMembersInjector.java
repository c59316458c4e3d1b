package com.cytatix.operator.biz.more.setting.cloudsetting.watermark;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

/**
 * Plain field assignments with no null checks. The target fields must stay reachable from this
 * package.
 */
public final class WatermarkMembersInjector implements MembersInjector<WatermarkActivity> {
    public static void injectFirstDependency(WatermarkActivity instance,
            CorporationManager corporationManager) {
        instance.corporationManager = corporationManager;
    }

    public static void injectSecondDependency(WatermarkActivity instance,
            WatermarkPresenter watermarkPresenter) {
        instance.watermarkPresenter = watermarkPresenter;
    }
}
