package com.cytatix.operator.biz.login.switchcorporation;

import com.cytatix.operator.manager.PrintManager2;

import dagger.MembersInjector;

public final class SwitchCorporationActivity_MembersInjector implements MembersInjector<SwitchCorporationActivity> {
    public static void injectSession(SwitchCorporationActivity switchCorporationActivity, PrintManager2 printManager2) {
        switchCorporationActivity.session = printManager2;
    }

    public static void injectPresenter(SwitchCorporationActivity switchCorporationActivity, SwitchCorporationPresenter switchCorporationPresenter) {
        switchCorporationActivity.switchCorporationPresenter = switchCorporationPresenter;
    }
}
