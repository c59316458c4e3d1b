package com.cytatix.operator.biz.supply;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public final class SupplyShelvesMembersInjector implements MembersInjector<SupplyShelvesActivity> {

    /**
     * Writes the package-private field directly, so apiManager must stay non-private.
     */
    public static void injectApiManager(SupplyShelvesActivity instance, KpOperatorApiManager apiManager) {
        instance.apiManager = apiManager;
    }
}
