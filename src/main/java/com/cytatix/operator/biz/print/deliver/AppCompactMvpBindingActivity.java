package com.cytatix.operator.biz.print.deliver;

import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.Presenter;

/**
 * Base of DeliverPrintSettingActivity under the name the activity extends; the injection (once,
 * when the context becomes available) is Hilt_DeliverPrintSettingActivity's.
 */
public abstract class AppCompactMvpBindingActivity<R extends ViewBinding, T extends Presenter>
        extends Hilt_DeliverPrintSettingActivity<R, T> {
}
