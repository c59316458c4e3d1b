package com.cytatix.operator.biz.offline.checkout;

import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

/**
 * Each static method assigns a single field. Target field names differ from parameter names; for
 * example, the order manager goes into categoryPopup.
 */
public final class OfflineCheckOutActivityMembersInjector implements MembersInjector<OfflineCheckOutActivity> {

    public static void injectDataManager(OfflineCheckOutActivity activity, OfflineCorpManager dataManager) {
        activity.offlineDataRepository = dataManager;
    }

    public static void injectPresenter(OfflineCheckOutActivity activity,
            OfflineCheckOutPresenterImpl presenter) {
        activity.presenter2 = presenter;
    }

    public static void injectOrderManager(OfflineCheckOutActivity activity, OfflineOrderManager orderManager) {
        activity.categoryPopup = orderManager;
    }

    @Override
    public void injectMembers(OfflineCheckOutActivity instance) {
        // Fields are set through the static inject methods.
    }

    /**
     * The StockFlagChecker goes into the field named presenter, while the presenter itself goes
     * into presenter2.
     */
    public static void injectLocalDataHelper(OfflineCheckOutActivity instance, StockFlagChecker localDataHelper) {
        instance.presenter = localDataHelper;
    }
}
