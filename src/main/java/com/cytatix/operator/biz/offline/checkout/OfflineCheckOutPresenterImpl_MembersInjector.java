/*
 * Static setters write the presenter's two manager fields directly. A presenter from
 * OfflineCheckOutPresenterImpl_Factory needs both set before its load, check or order methods run,
 * since those methods read the fields.
 */
package com.cytatix.operator.biz.offline.checkout;

import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;

import dagger.MembersInjector;

public final class OfflineCheckOutPresenterImpl_MembersInjector implements MembersInjector<OfflineCheckOutPresenterImpl> {

    /**
     * The field is offlineDataManager, though the method name says DataManager.
     */
    public static void injectDataManager(OfflineCheckOutPresenterImpl instance, OfflineCorpManager offlineDataManager) {
        instance.offlineDataManager = offlineDataManager;
    }

    public static void injectOrderManager(OfflineCheckOutPresenterImpl instance, OfflineOrderManager offlineOrderManager) {
        instance.offlineOrderManager = offlineOrderManager;
    }

    @Override
    public void injectMembers(OfflineCheckOutPresenterImpl instance) {
        // Fields are set through the static inject methods.
    }

}
