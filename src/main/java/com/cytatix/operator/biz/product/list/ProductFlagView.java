/*
 * View callback that receives the product-flag result from the presenter.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.base.BaseView;

public interface ProductFlagView extends BaseView {
    void onFlagChecked(boolean openProduct);
}
