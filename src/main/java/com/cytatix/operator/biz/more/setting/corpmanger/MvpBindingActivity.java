package com.cytatix.operator.biz.more.setting.corpmanger;

import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.Presenter;

/**
 * Base of CorpUpgradeActivity under the name the activity extends; the injection (once, when the
 * context becomes available) is HiltMvpBindingCorpUpgradeActivity's.
 */
abstract class MvpBindingActivity<R extends ViewBinding, T extends Presenter>
        extends HiltMvpBindingCorpUpgradeActivity<R, T> {
}
