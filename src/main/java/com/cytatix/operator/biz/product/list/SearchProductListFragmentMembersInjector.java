package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.manager.SessionManager2;

import dagger.MembersInjector;

public final class SearchProductListFragmentMembersInjector implements MembersInjector<SearchProductListFragment> {
    /**
     * Writes the fragment's package-visible dataManager field directly.
     */
    public static void injectDataManager(SearchProductListFragment instance, SessionManager2 dataManager) {
        instance.dataManager = dataManager;
    }
}
