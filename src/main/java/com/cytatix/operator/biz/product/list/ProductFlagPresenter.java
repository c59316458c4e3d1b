/*
 * Contract for a presenter that asks whether a product flag is set.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.base.BasePresenter2;

public interface ProductFlagPresenter extends BasePresenter2<ProductFlagView> {

    void checkFlag();
}
