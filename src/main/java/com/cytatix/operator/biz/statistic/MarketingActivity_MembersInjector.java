package com.cytatix.operator.biz.statistic;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public final class MarketingActivity_MembersInjector implements MembersInjector<MarketingActivity> {
    /**
     * Assigns the field directly, so apiManager cannot be private.
     */
    public static void injectApiManager(MarketingActivity instance, KpOperatorApiManager apiManager) {
        instance.apiManager = apiManager;
    }
}
