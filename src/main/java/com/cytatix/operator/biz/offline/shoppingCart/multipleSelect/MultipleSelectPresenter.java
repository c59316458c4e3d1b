package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import com.cytatix.operator.base.Presenter;

import java.util.List;

/**
 * Presenter for batch operations on selected shopping cart products.
 */
interface MultipleSelectPresenter extends Presenter<MultipleSelectView> {
    /**
     * Deletes the given product ids; the view hears back only on success.
     */
    void batchDelete(List<String> list);
}
