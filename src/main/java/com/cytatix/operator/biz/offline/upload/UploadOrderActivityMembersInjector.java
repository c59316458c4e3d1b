package com.cytatix.operator.biz.offline.upload;

import dagger.MembersInjector;

public final class UploadOrderActivityMembersInjector implements MembersInjector<UploadOrderActivity> {
    /**
     * Writes the field directly, so the presenter field must not be private.
     */
    public static void injectPresenter(UploadOrderActivity instance, UploadOrderPresenter presenter) {
        instance.presenter = presenter;
    }
}
