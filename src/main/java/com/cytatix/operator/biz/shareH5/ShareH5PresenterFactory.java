/*
 * Provider that builds a new ShareH5Presenter on each get call, leaving its injected fields unset.
 */
package com.cytatix.operator.biz.shareH5;

import javax.inject.Provider;

public final class ShareH5PresenterFactory implements Provider<ShareH5Presenter> {

    public ShareH5PresenterFactory() {
    }

    public ShareH5Presenter get() {
        return newPresenter();
    }

    public static ShareH5Presenter newPresenter() {
        return new ShareH5Presenter();
    }
}
