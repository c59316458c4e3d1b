/*
 * Supplies ColumnSettingPresenter instances; both get and the static newInstance return a new
 * presenter on every call.
 */
package com.cytatix.operator.biz.print.template.columnsetting;

import javax.inject.Provider;

public final class ColumnSettingPresenterProvider implements Provider<ColumnSettingPresenter> {
    public static ColumnSettingPresenter newInstance() {
        return new ColumnSettingPresenter();
    }

    @Override
    public ColumnSettingPresenter get() {
        return newInstance();
    }
}
