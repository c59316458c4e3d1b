/*
 * Pages finance flows for the view through a PageLoader and loads the flow-type, pay-type and
 * staff lists. The first loadFlows call creates the loader and registers one view option whose
 * callback serves every later page. Later calls only reload or advance that loader. attachView
 * registers on EventBus and onDestroy unregisters and removes the view option, so a RefreshEvent
 * reloads flow types while a view is attached.
 */
package com.cytatix.operator.biz.more.fund.allflow;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangeUtils;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.request.FundPageRequest;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AllFlowPresenterImpl extends BasePresenter<AllFlowView> implements AllFlowPresenter {

    @Inject FinanceManager flowManager;
    @Inject CorporationManager dataManager;

    /**
     * Handle returned by addViewOption, kept so onDestroy can remove it from the loader.
     */
    private ViewOption<FinanceFlow> pageResult;

    @Inject
    public AllFlowPresenterImpl() {
    }

    /**
     * Mode of the latest loadFlows call. The page callback passes it as isRefresh and uses it to
     * decide whether to show totals.
     */
    private boolean withSummary;
    private PageLoader<FinanceFlow> flowLoader;

    @Override
    public void loadFlows(boolean withSummary, FundPageRequest pageRequest) {
        this.withSummary = withSummary;
        if (withSummary) {
            pageRequest.maxTime = null;
            pageRequest.excludeIds = null;
        }

        // Only the first call hands a pageRequest to the loader; requests from later calls are
        // changed above but never passed to it.
        if (flowLoader == null) {
            flowLoader = flowManager.getFundFlowPager();
            pageResult = flowLoader.addViewOption(pageRequest, new Callback<ViewOption<FinanceFlow>>() {
                @Override
                public void onSuccess(ViewOption<FinanceFlow> result) {
                    // the callback outlives this call, so it reads the current field value
                    view.showFlowList(result.data, result.getHasNext(), AllFlowPresenterImpl.this.withSummary);
                    // Only summary loads show totals, built from the response total and its
                    // incomeAmount and expendAmount extras.
                    if (AllFlowPresenterImpl.this.withSummary) {
                        Double incomeAmount = result.getExtendDouble("incomeAmount");
                        Double expendAmount = result.getExtendDouble("expendAmount");
                        view.showAmountTotals(result.total, incomeAmount, expendAmount);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    view.showLoadFailed();
                }
            });
        }
        // true reloads the current page set, and false appends the next page; for example, two
        // false calls after creation fetch pages one and two.
        if (withSummary) {
            addDisposable2(flowLoader.reloadCurrent());
        } else {
            addDisposable2(flowLoader.loadNextPage());
        }

    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in attachView.
        EventBus.getDefault().unregister(this);
        // pageResult is null when loadFlows never ran, and then flowLoader is also null, so the
        // guard avoids calling it.
        if (pageResult != null) {
            flowLoader.delViewOption(pageResult);
        }
    }

    @Override
    public void attachView(AllFlowView view) {
        super.attachView(view);
        // Registering lets onOrderUpdateEvent receive RefreshEvent posts until onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * 加载收支类型列表
     */
    @Override
    public void loadFlowTypes() {
        // Requests flow types with argument 0; failures are not passed to the view.
        addDisposable2(flowManager.getFlowTypeList(0, new Callback<List<CustomFlowType>>() {
            @Override
            public void onSuccess(List<CustomFlowType> customFlowTypes) {
                view.showCustomFlowTypes(customFlowTypes);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }

    @Override
    public List<DateRangeItem> getDateRanges() {
        // Builds a new list on each call from the six listed range codes.
        return DateRangeUtils.createRangeItems(2, 3, 4, 5, 6, 8);
    }

    /**
     * 加载结算方式列表
     */
    @Override
    public void loadPayTypes() {
        addDisposable2(dataManager.loadAllPayTypes(new Callback<List<PayType>>() {
            @Override
            public void onSuccess(List<PayType> result) {
                view.showPayTypes(result);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }

    @Override
    public void loadStaffs() {
        // Fetches staff with flag true; failures leave the view unchanged.
        addDisposable2(dataManager.fetchStaffs(true, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> staffList) {
                view.showStaffList(staffList);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }

    @Subscribe
    public void onOrderUpdateEvent(FinanceManager.RefreshEvent eventMessage) {
        // A RefreshEvent reloads only the flow types, not the flow list.
        loadFlowTypes();
    }
}
