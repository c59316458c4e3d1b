package com.cytatix.operator.biz.transfer.orderDetail;

import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.Presenter;

/**
 * Base of TransferOrderDetailActivity under the name the activity extends; the injection is
 * InjectableBaseActivity's.
 */
abstract class TransferOrderDetailBaseActivity<R extends ViewBinding, T extends Presenter>
        extends InjectableBaseActivity<R, T> {
}
