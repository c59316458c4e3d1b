/*
 * Presenter that adds nothing to BasePresenter; its empty @Inject constructor lets Dagger build it
 * with no dependencies.
 */
package com.cytatix.operator.biz.print.deliver;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;

import javax.inject.Inject;

public final class DeliverPrintSettingPresenter extends BasePresenter<BaseView> {

    @Inject
    public DeliverPrintSettingPresenter() {
    }

}
