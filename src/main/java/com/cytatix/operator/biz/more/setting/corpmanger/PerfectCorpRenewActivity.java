package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.base.Presenter;

/**
 * Base of CorpRenewActivity under the name the activity extends; the injection is
 * HiltPerfectCorpRenewActivity's.
 */
abstract class PerfectCorpRenewActivity<T extends Presenter> extends HiltPerfectCorpRenewActivity<T> {
}
