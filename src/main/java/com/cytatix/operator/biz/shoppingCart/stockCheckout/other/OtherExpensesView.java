/*
 * View callbacks the presenter drives: a loading message, and lists of CustomFlowType and PayType
 * entries to display.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.PayType;

import java.util.List;

public interface OtherExpensesView extends BaseView {

    void showLoading(String msg);

    void showFlowTypes(List<CustomFlowType> customFlowTypeList);

    void showPayTypes(List<PayType> payTypeList);
}
