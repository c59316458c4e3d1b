package com.cytatix.operator.biz.cloudstore.visitor;

import dagger.MembersInjector;

public final class VisitorRecordFragmentMembersInjector implements MembersInjector<VisitorRecordFragment> {

    /**
     * Writes the package-private field directly, so presenter must not become private.
     */
    public static void injectPresenter(VisitorRecordFragment instance, VisitorRecordPresenter presenter) {
        instance.presenter = presenter;
    }
}
