/*
 * Fills a ColumnSettingFragment's presenter field with a new ColumnSettingPresenter on each
 * injectMembers call; the static injectPresenter performs the field write and accepts any
 * presenter.
 */
package com.cytatix.operator.biz.print.template.columnsetting;

import dagger.MembersInjector;

public final class ColumnSettingFragmentMembersInjector implements MembersInjector<ColumnSettingFragment> {
    @Override
    public void injectMembers(ColumnSettingFragment instance) {
        injectPresenter(instance, ColumnSettingPresenterProvider.newInstance());
    }

    public static void injectPresenter(ColumnSettingFragment instance, ColumnSettingPresenter presenter) {
        instance.columnSettingPresenter = presenter;
    }
}
