/*
 * Declares what the flow list screen needs from its presenter: flow types, pay types, staff, date
 * range options and loading of flow pages, with a reset flag.
 */
package com.cytatix.operator.biz.more.fund.allflow;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.remote.model.request.FundPageRequest;

import java.util.List;

public interface AllFlowPresenter extends Presenter<AllFlowView> {

    void loadFlowTypes();

    List<DateRangeItem> getDateRanges();

    void loadPayTypes();

    void loadStaffs();

    void loadFlows(boolean reset, FundPageRequest request);
}
