/*
 * Presenter for OtherExpensesView: loadData fetches content; selectFlowType takes a
 * CustomFlowType.TypeValue constant.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.CustomFlowType;

public interface OtherExpensesPresenter extends Presenter<OtherExpensesView> {
    void loadData();

    void selectFlowType(@CustomFlowType.TypeValue int flowType);
}
