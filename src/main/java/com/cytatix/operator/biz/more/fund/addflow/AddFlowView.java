/*
 * Callbacks a presenter uses to drive the add-flow screen: report a save, fill the flow-type and
 * payment-type lists, and hide loading.
 */
package com.cytatix.operator.biz.more.fund.addflow;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.PayType;

import java.util.List;

public interface AddFlowView extends BaseView {

    void showSaveSuccess();

    void showCustomFlowTypes(List<CustomFlowType> customFlowTypeList);

    void showPayTypes(List<PayType> payTypeList);

    void dismissLoading();

}
