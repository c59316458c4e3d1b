/*
 * Drives the pay-flow fragment: it feeds it pages of finance flows from a shared paging loader,
 * pay types and staff lists. The first loadFlows call registers the request with the loader along
 * with one callback, and later calls only trigger a reload or the next page. The refreshing field
 * records whether the latest call was a refresh, and the callback reads it when results arrive to
 * decide whether to update the total.
 */
package com.cytatix.operator.biz.more.fund.payflow;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangeUtils;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.request.FinancePageRequest;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PayFlowPresenter extends BasePresenter<PayFlowFragment> {

    private PageLoader<FinanceFlow> flowLoader;
    private ViewOption<FinanceFlow> pageLoader;
    /**
     * Read at delivery time, so it reflects the latest loadFlows call, not the one that started
     * the load.
     */
    private boolean refreshing;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (pageLoader != null) {
            // Removes the registered callback so the loader stops delivering pages to a destroyed
            // view.
            flowLoader.delViewOption(pageLoader);
        }
    }

    public void loadFlows(boolean isRefresh, FinancePageRequest request) {
        this.refreshing = isRefresh;
        if (isRefresh) {
            // A refresh drops the cursor that onFlowsLoaded set, so the query starts from the
            // newest flows again.
            request.maxTime = null;
            request.excludeIds = null;
        }
        if (flowLoader == null) {
            flowLoader = DIProvider.getShopManager().getProductManager().getPayFlowPager();
            // The request is registered only once; this works because the fragment always passes
            // the same request instance.
            pageLoader = flowLoader.addViewOption(request, new Callback<ViewOption<FinanceFlow>>() {
                @Override
                public void onSuccess(ViewOption<FinanceFlow> option) {
                    view.onFlowsLoaded(option.data, option.getHasNext(), refreshing);
                    if (refreshing) {
                        // The sum and the total count are pushed only on refresh; load-more pages
                        // leave the header unchanged.
                        Double amount = option.getExtendDouble("sumAmount");
                        view.showTotal(amount, option.total);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    view.updateEmptyView();
                }
            });
        }

        if (this.refreshing) {
            addDisposable2(flowLoader.reloadCurrent());
        } else {
            addDisposable2(flowLoader.loadNextPage());
        }
    }

    public List<DateRangeItem> getDateOptions() {
        // Range types offered by the date picker; type 2 is among them, matching the fragment's
        // default rangeType.
        return DateRangeUtils.createRangeItems(2, 3, 4, 5, 6, 8);
    }

    public void loadPayTypes() {
        addDisposable2(DIProvider.getShopManager().getSaleManager().loadPayTypes(false, new Callback<List<PayType>>() {
            @Override
            public void onSuccess(List<PayType> payTypes) {
                view.onPayTypesLoaded(payTypes);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    public void loadStaff() {
        addDisposable2(DIProvider.getShopManager().getSaleManager().fetchStaffs(true, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> data) {
                view.onStaffLoaded(data);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }
}
