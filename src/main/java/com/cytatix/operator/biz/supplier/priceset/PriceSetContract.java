package com.cytatix.operator.biz.supplier.priceset;

import com.cytatix.operator.base.Presenter;

/**
 * Presenter contract with no members of its own; the view type is Object.
 */
public interface PriceSetContract extends Presenter<Object> {

}
