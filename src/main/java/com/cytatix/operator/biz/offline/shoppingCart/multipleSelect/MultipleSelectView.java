package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import com.cytatix.operator.base.BaseView;

/**
 * View for batch operations on selected shopping cart products.
 */
interface MultipleSelectView extends BaseView {
    /**
     * Called after a batch change succeeds; the fragment then closes with RESULT_OK.
     */
    void onSaveSucceed();
}
