package com.cytatix.operator.biz.more.setting.process;

import dagger.MembersInjector;

public final class ProcessDetailActivity_MembersInjector implements MembersInjector<ProcessDetailActivity> {
    /**
     * Takes a ProcessSupplierPresenterImpl and stores it in processDetailPresenter.
     */
    public static void injectPresenter(ProcessDetailActivity instance, ProcessSupplierPresenterImpl presenter) {
        instance.processDetailPresenter = presenter;
    }
}
