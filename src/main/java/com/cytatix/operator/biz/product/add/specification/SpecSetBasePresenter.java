/*
 * Presenter contract bound to the SpecSetView screen interface.
 */
package com.cytatix.operator.biz.product.add.specification;

import com.cytatix.operator.base.Presenter;

public interface SpecSetBasePresenter extends Presenter<SpecSetView> {
}
