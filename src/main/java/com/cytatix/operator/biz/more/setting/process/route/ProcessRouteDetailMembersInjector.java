package com.cytatix.operator.biz.more.setting.process.route;

import dagger.MembersInjector;

public final class ProcessRouteDetailMembersInjector implements MembersInjector<ProcessRouteDetailActivity> {
    /**
     * Stores a ProcessRouteEditPresenter in detailPresenter, so that field must stay visible
     * within this package and keep its name.
     */
    public static void injectPresenter(ProcessRouteDetailActivity processRouteDetailActivity, ProcessRouteEditPresenter processRouteEditPresenter) {
        processRouteDetailActivity.detailPresenter = processRouteEditPresenter;
    }
}
