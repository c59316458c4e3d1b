package com.cytatix.operator.biz.bulletin.detail;

import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public final class MessageDetailMembersInjector implements MembersInjector<MessageDetailActivity> {
    public static void injectApiManager(MessageDetailActivity instance, KpOperatorApiManager apiManager) {
        instance.apiManager = apiManager;
    }

    public static void injectBulletinManager(MessageDetailActivity instance,
            BulletinManager bulletinManager) {
        instance.bulletinManager = bulletinManager;
    }

    public static void injectShopSettings(MessageDetailActivity instance,
            CorporationManager shopSettings) {
        instance.shopSettings = shopSettings;
    }

    public static void injectPresenter(MessageDetailActivity instance,
            MessageDetailPresenter presenter) {
        instance.presenter4 = presenter;
    }
}
