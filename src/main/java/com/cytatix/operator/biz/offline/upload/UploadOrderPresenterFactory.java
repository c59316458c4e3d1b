/*
 * Provider that builds a new UploadOrderPresenter on every get call, caching nothing.
 */
package com.cytatix.operator.biz.offline.upload;

import javax.inject.Provider;

public final class UploadOrderPresenterFactory implements Provider {
    public static UploadOrderPresenter createPresenter() {
        return new UploadOrderPresenter();
    }

    @Override
    public UploadOrderPresenter get() {
        return createPresenter();
    }
}
