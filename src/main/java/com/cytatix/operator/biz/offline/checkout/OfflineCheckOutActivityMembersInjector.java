/*
 * Static setters write each dependency of the checkout activity straight into its package-visible
 * field, one call per field, so the caller chooses which fields to fill.
 */
package com.cytatix.operator.biz.offline.checkout;

import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

/**
 * Each static method assigns a single @Inject field of the activity.
 */
public final class OfflineCheckOutActivityMembersInjector implements MembersInjector<OfflineCheckOutActivity> {

    /**
     * Fills offlineCorpManager even though the parameter is named dataManager.
     */
    public static void injectDataManager(OfflineCheckOutActivity activity, OfflineCorpManager dataManager) {
        activity.offlineCorpManager = dataManager;
    }

    /**
     * Nothing here checks for null; a null presenter is stored as is.
     */
    public static void injectPresenter(OfflineCheckOutActivity activity,
            OfflineCheckOutPresenterImpl presenter) {
        activity.checkoutPresenter = presenter;
    }

    public static void injectOrderManager(OfflineCheckOutActivity activity, OfflineOrderManager orderManager) {
        activity.offlineOrderManager = orderManager;
    }

    @Override
    public void injectMembers(OfflineCheckOutActivity instance) {
        // Fields are set through the static inject methods.
    }

    /**
     * The localDataHelper argument lands in the stockFlagChecker field.
     */
    public static void injectLocalDataHelper(OfflineCheckOutActivity instance, StockFlagChecker localDataHelper) {
        instance.stockFlagChecker = localDataHelper;
    }
}
