package com.cytatix.operator.biz.more.setting.process;

import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BasePresenter2;

/**
 * Base of ProcessManagerActivity under the name the activity extends; the injection (once, when
 * the context becomes available) is Hilt_ProcessManagerActivity's.
 */
public abstract class BaseMvpViewBindingActivity<R extends ViewBinding, T extends BasePresenter2>
        extends Hilt_ProcessManagerActivity<R, T> {
}
