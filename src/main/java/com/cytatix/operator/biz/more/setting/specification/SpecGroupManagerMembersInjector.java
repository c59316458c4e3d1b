package com.cytatix.operator.biz.more.setting.specification;

import dagger.MembersInjector;

public final class SpecGroupManagerMembersInjector implements MembersInjector<SpecGroupManagerActivity> {

    /**
     * Assigns the presenter field directly, so that field cannot be private.
     */
    public static void injectPresenter(SpecGroupManagerActivity instance, SpecDetailPresenterImpl presenter) {
        instance.presenter = presenter;
    }
}
