/*
 * Presenter for the supplier price set screen; it adds nothing to BasePresenter and is built by
 * injection.
 */
package com.cytatix.operator.biz.supplier.priceset;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;

import javax.inject.Inject;

public class SupplierDefaultPriceSetPresenter extends BasePresenter<BaseView> implements PriceSetContract {

    @Inject
    SupplierDefaultPriceSetPresenter() {
    }

}
