package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.base.Presenter;

public interface ProductFlagPresenter extends Presenter<ProductFlagView> {

    /**
     * The result arrives later through ProductFlagView.onFlagChecked. Nothing is delivered on
     * failure.
     */
    void checkFlag();
}
