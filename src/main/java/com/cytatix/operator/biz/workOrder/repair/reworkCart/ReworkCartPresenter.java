package com.cytatix.operator.biz.workOrder.repair.reworkCart;

import com.cytatix.operator.base.Presenter;

/**
 * Items are removed by item id, not by list position.
 */
public interface ReworkCartPresenter extends Presenter<ReworkCartView> {
    void onScanCode(String code);

    void selectAll(boolean selected);

    void loadCart();

    void removeItem(long itemId);

    void clearCart();
}
