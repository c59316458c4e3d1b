/*
 * Provider that builds a new presenter on every get through the static newInstance, which needs no
 * dependencies.
 */
package com.cytatix.operator.biz.cloudstore.visitor;

import javax.inject.Provider;

public final class VisitorRecordPresenterFactory implements Provider<VisitorRecordPresenter> {
    @Override
    public VisitorRecordPresenter get() {
        return newInstance();
    }

    public static VisitorRecordPresenter newInstance() {
        return new VisitorRecordPresenter();
    }
}
