/*
 * Presenter operations for the rework cart: loading the cart, removing one item or clearing all,
 * toggling submit, and handling a scanned code.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart;

import com.cytatix.operator.base.Presenter;

public interface ReworkCartPresenter extends Presenter<ReworkCartView> {
    void showMessage(String code);

    void setSubmitEnabled(boolean selected);

    void loadCart();

    void removeItem(long itemId);

    void clearCart();
}
