/*
 * Presenter contract bound to FlowTypeListView; selectFlowType takes a whole CustomFlowType
 * object, not an int type code.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.CustomFlowType;

public interface FlowTypeListPresenter extends Presenter<FlowTypeListView> {

    void selectFlowType(CustomFlowType flowType);
}
