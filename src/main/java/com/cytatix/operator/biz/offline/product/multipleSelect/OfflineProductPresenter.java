package com.cytatix.operator.biz.offline.product.multipleSelect;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.base.Presenter;

/**
 * Presenter contract for the multiple-select screen; adds nothing to Presenter<BaseView>.
 */
interface OfflineProductPresenter extends Presenter<BaseView> {
}
