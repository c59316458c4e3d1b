package com.cytatix.operator.common.scan;

import com.cytatix.operator.manager.SessionManager2;

import dagger.MembersInjector;

public final class QRCodeActivityMembersInjector implements MembersInjector<QRCodeActivity> {

    public static void injectSessionManager(QRCodeActivity activity, SessionManager2 sessionManager) {
        activity.sessionManager = sessionManager;
    }

    public static void injectPresenter(QRCodeActivity activity, QrCodeScanPresenter presenter) {
        activity.injectedPresenter = presenter;
    }
}
