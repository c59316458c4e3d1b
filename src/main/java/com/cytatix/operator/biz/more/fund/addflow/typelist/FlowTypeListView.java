/*
 * Callbacks for the flow-type list screen: show the list, hide loading, mark a type selected or
 * removed, and set a result code.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CustomFlowType;

import java.util.List;

public interface FlowTypeListView extends BaseView {

    void showFlowTypes(List<CustomFlowType> flowTypeList);

    void dismissLoading();

    void showSelectedType(CustomFlowType flowType);

    void showRemovedType(CustomFlowType flowType);

    void setResult(int resultCode);
}
