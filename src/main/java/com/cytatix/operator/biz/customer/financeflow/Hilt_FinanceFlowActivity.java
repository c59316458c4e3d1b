package com.cytatix.operator.biz.customer.financeflow;

import androidx.viewbinding.ViewBinding;

/**
 * Base of FinanceFlowActivity under the name the activity extends; the injection is
 * FinanceFlowComponentActivity's.
 */
abstract class Hilt_FinanceFlowActivity<R extends ViewBinding> extends FinanceFlowComponentActivity<R> {
}
