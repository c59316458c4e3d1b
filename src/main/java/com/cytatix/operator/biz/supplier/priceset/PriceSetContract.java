package com.cytatix.operator.biz.supplier.priceset;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.base.Presenter;

/**
 * Presenter contract with no members of its own; the view type is BaseView.
 */
public interface PriceSetContract extends Presenter<BaseView> {

}
