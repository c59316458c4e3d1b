/*
 * Writes the injected presenter and managers into ShareH5Fragment's package-private fields, with
 * one static method per field. Calling injectMembers is not supported and throws
 * UnsupportedOperationException, so a caller has to invoke each static method itself.
 */
package com.cytatix.operator.biz.shareH5;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public final class ShareH5FragmentMembersInjector implements MembersInjector<ShareH5Fragment> {
    // Members are injected through the static methods below.
    @Override
    public void injectMembers(ShareH5Fragment instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectUserManager(ShareH5Fragment instance, CorporationManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectPresenter(ShareH5Fragment instance, ShareH5Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectTracker(ShareH5Fragment instance, ProductManager tracker) {
        instance.tracker = tracker;
    }

    public ShareH5FragmentMembersInjector() {
    }
}
