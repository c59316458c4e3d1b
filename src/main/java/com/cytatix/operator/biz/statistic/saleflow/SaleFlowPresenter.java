/*
 * Loads pages of sale flows through a PageLoader from the report manager. The loader is created on
 * the first load, and one callback is registered that passes every result on to the activity. A
 * refresh call clears the paging cursor and reloads the current page; any other call asks for the
 * next page. Summary totals are sent only for results that arrive while the last call was a
 * refresh. On destroy, the callback registration is removed.
 */
package com.cytatix.operator.biz.statistic.saleflow;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import android.text.TextUtils;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.SaleFlow;
import com.cytatix.operator.remote.model.request.SaleFlowPageRequest;
import com.cytatix.operator.utils.DatePickerUtil;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SaleFlowPresenter extends BasePresenter<SaleFlowActivity> {

    private PageLoader<SaleFlow> model;
    /**
     * Read inside the shared callback, so it reflects the latest call, not necessarily the call
     * that produced the result.
     */
    private boolean refreshing;
    /**
     * Handle returned by addViewOption, kept so onDestroy can remove the registration.
     */
    private ViewOption pendingRequest;

    /**
     * Uses the view's strings, so the view must be attached. Each item has a title, false, and the
     * range type that comes back through onDateRangeSelected.
     */
    public List<DatePickerUtil.DateRangeItem> getDateRanges() {
        List<DatePickerUtil.DateRangeItem> dateRanges = new ArrayList<>();
        dateRanges.add(new DatePickerUtil.DateRangeItem(view.getString(R.string.today), false, 2));
        dateRanges.add(new DatePickerUtil.DateRangeItem(view.getString(R.string.last_day), false, 3));
        dateRanges.add(new DatePickerUtil.DateRangeItem(view.getString(R.string.this_month), false, 4));
        dateRanges.add(new DatePickerUtil.DateRangeItem(view.getString(R.string.season), false, 6));
        dateRanges.add(new DatePickerUtil.DateRangeItem(view.getString(R.string.this_year), false, 8));
        return dateRanges;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no load was ever started; in that case model is also null, so the check guards
        // both.
        if (pendingRequest != null) {
            model.delViewOption(pendingRequest);
        }
    }

    public void loadSaleFlows(boolean refresh, SaleFlowPageRequest pageRequest) {
        this.refreshing = refresh;
        if (refresh) {
            // Dropping maxTime and excludeIds makes the request start again from the first page.
            pageRequest.maxTime = null;
            pageRequest.excludeIds = null;
        }
        if (model == null) {
            model = DIProvider.getShopManager().getReportManager().getSaleFlowPager();
            // Registered only once, with the request passed on the first call; the activity always
            // passes its same pageRequest instance.
            pendingRequest = model.addViewOption(pageRequest, new Callback<ViewOption<SaleFlow>>() {
                @Override
                public void onSuccess(ViewOption<SaleFlow> option) {
                    view.onDataLoaded(option.data, option.getHasNext());

                    if (refreshing) {
                        Double amount = option.getExtendDouble("amount_sum");
                        Double orderCount = option.getExtendDouble("order_count");
                        Double profit = option.getExtendDouble("profit_sum");
                        String quantity = option.getExtend("quantity_sum");
                        // Missing totals fall back to 0, or to "0" for quantity, so the summary is
                        // never left blank by a null.
                        view.updateSummary(amount == null ? 0 : amount, orderCount == null ? 0 : orderCount,
                                profit == null ? 0 : profit, TextUtils.isEmpty(quantity) ? "0" : quantity);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // On failure, the list keeps its contents; only the spinners are stopped and
                    // the empty state is refreshed.
                    view.updateEmptyView();
                }
            });
        }
        // The returned disposable is handed to addDisposable2.
        if (refreshing) {
            addDisposable2(model.reloadCurrent());
        } else {
            addDisposable2(model.loadNextPage());
        }
    }
}
