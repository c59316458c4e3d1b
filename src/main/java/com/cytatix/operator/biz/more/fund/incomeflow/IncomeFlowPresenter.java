/*
 * Drives the income-flow screen. It pages finance flows through a pager from FinanceManager and
 * gives the view each page and the has-next flag, plus a sum and a total on a first page. It also
 * loads pay types and staff from CorporationManager. The pager and its single callback are set up
 * on the first loadFlows call and reused; the firstPage field is shared between loadFlows and that
 * callback.
 */
package com.cytatix.operator.biz.more.fund.incomeflow;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangeUtils;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.request.FinancePageRequest;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class IncomeFlowPresenter extends BasePresenter<IncomeFlowFragment> {

    @Inject FinanceManager financeManager;
    @Inject CorporationManager commonManager;

    private PageLoader<FinanceFlow> flowPageLoader;
    private ViewOption pendingRequest;
    /**
     * Written by every loadFlows call and read by the callback when a response arrives, so a
     * response is treated according to the latest call's page mode.
     */
    private boolean firstPage;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (pendingRequest != null) {
            // Detaches the callback registered in loadFlows; the null check covers a presenter
            // whose loadFlows never ran.
            flowPageLoader.delViewOption(pendingRequest);
        }
    }

    @Inject
    public IncomeFlowPresenter() {
    }

    public void loadFlows(boolean isFirstPage, FinancePageRequest request) {
        this.firstPage = isFirstPage;
        if (firstPage) {
            request.maxTime = null;
            request.excludeIds = null;
        }

        // Only the first call registers a request with the pager; later calls reuse that
        // registration and do not hand their request object over again.
        if (flowPageLoader == null) {
            flowPageLoader = financeManager.getIncomeFlowPager();
            pendingRequest = flowPageLoader
                    .addViewOption(request, new Callback<ViewOption<FinanceFlow>>() {
                        @Override
                        public void onSuccess(ViewOption<FinanceFlow> viewOption) {
                            view.onFlowsLoaded(viewOption.data, viewOption.getHasNext(), firstPage);
                            if (firstPage) {
                                // The sum and total are sent only for a first page, so the figures
                                // from the last reload stay shown while later pages arrive.
                                Double sumAmount = viewOption.getExtendDouble("sumAmount");
                                view.updateTotal(sumAmount, viewOption.total);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            // A failure in either page mode only refreshes the empty view.
                            view.updateEmptyView();
                        }
                    });
        }

        if (firstPage) {
            // A first page reloads the current query; otherwise the next page is fetched; each
            // returned subscription goes to addDisposable2.
            addDisposable2(flowPageLoader.reloadCurrent());
        } else {
            addDisposable2(flowPageLoader.loadNextPage());
        }
    }

    public List<DateRangeItem> getDateTypes() {
        return DateRangeUtils.createRangeItems(
                2, 3, 4, 5, 6, 8
        );
    }

    /**
     * 加载全部支付方式
     */
    public void loadPayTypes() {
        addDisposable2(commonManager.loadAllPayTypes(new Callback<List<PayType>>() {
            @Override
            public void onSuccess(List<PayType> payTypes) {
                view.onPayTypesLoaded(payTypes);
            }

            @Override
            public void onError(Throwable error) {

            }
        }));
    }

    public void loadStaffs() {
        addDisposable2(commonManager.fetchStaffs(true, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> staffs) {
                view.updateStaffList(staffs);
            }

            @Override
            public void onError(Throwable error) {

            }
        }));
    }
}
