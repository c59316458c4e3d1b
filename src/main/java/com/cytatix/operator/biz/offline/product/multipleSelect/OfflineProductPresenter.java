package com.cytatix.operator.biz.offline.product.multipleSelect;

import com.cytatix.operator.base.Presenter;

/**
 * Presenter contract for the multiple-select screen; adds nothing to Presenter<Object>.
 */
interface OfflineProductPresenter extends Presenter<Object> {
}
