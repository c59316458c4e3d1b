/*
 * Presenter contract bound to AddFlowView; the int given to selectFlowType is restricted to
 * CustomFlowType.TypeValue constants.
 */
package com.cytatix.operator.biz.more.fund.addflow;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.CustomFlowType;

public interface AddFlowPresenter extends Presenter<AddFlowView> {

    /**
     * 选择资金流类型
     */
    void selectFlowType(@CustomFlowType.TypeValue int type);
}
