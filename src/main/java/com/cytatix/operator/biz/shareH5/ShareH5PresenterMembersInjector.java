/*
 * Fills ShareH5Presenter's two package-private manager fields through static methods, one per
 * field; injectMembers itself throws UnsupportedOperationException, so a caller has to invoke each
 * method itself.
 */
package com.cytatix.operator.biz.shareH5;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public final class ShareH5PresenterMembersInjector implements MembersInjector<ShareH5Presenter> {
    // Members are injected through the static methods below.
    @Override
    public void injectMembers(ShareH5Presenter instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectUserManager(ShareH5Presenter instance, CorporationManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectTracker(ShareH5Presenter instance, ProductManager tracker) {
        instance.tracker = tracker;
    }

    public ShareH5PresenterMembersInjector() {
    }
}
