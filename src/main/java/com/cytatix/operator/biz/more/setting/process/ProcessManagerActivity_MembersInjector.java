package com.cytatix.operator.biz.more.setting.process;

import dagger.MembersInjector;

public final class ProcessManagerActivity_MembersInjector implements MembersInjector<ProcessManagerActivity> {
    /**
     * Injects ProcessListPresenterImpl into the activity's presenter field.
     */
    public static void injectPresenter(ProcessManagerActivity instance, ProcessListPresenterImpl presenter) {
        instance.presenter = presenter;
    }
}
