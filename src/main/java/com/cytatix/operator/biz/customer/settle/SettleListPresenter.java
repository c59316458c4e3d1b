/*
 * Presenter for the settle record list screen: it supplies date range and status filter options,
 * pages settle records through a pager taken from the finance manager, and loads staff through the
 * corporation manager. The pager and its view option are created together on the first loadRecords
 * call, using the request passed then. Later calls reuse them and only choose between reloading
 * the first page and loading the next. onDestroy detaches the view option from the pager.
 */
package com.cytatix.operator.biz.customer.settle;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangeUtils;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.pojo.SettleRecord;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.request.SettleRecordPageReq;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SettleListPresenter extends BasePresenter<SettleRecordView> {

    @Inject
    FinanceManager settleManager;
    @Inject
    CorporationManager staffManager;

    /**
     * Both stay null until the first loadRecords call and are then set together, so a non-null
     * pageResult means pager is set as well.
     */
    private PageLoader<SettleRecord> pager;
    private ViewOption<SettleRecord> pageResult;

    @Inject
    SettleListPresenter() {
    }

    /**
     * The six numbers are range type codes handed as they are to DateRangeUtils, which builds the
     * items.
     */
    public List<DateRangeItem> getDateOptions() {
        // 日期范围类型编号
        return DateRangeUtils.createRangeItems(2, 3, 19, 20, 4, 8);
    }

    /**
     * Builds three entries from string resources, all, for order and clear debt, carrying the
     * values 0, 1 and 2; only the first starts selected.
     */
    public List<ListSelectBean> buildStatusOptions() {
        List<ListSelectBean> list = new ArrayList<>();
        list.add(new ListSelectBean(KpApp.q().getString(R.string.all), true, 0));
        list.add(new ListSelectBean(KpApp.q().getString(R.string.for_order), false, 1));
        list.add(new ListSelectBean(KpApp.q().getString(R.string.clear_debt), false, 2));
        return list;
    }

    public void loadRecords(boolean refresh, SettleRecordPageReq req) {
        // The req given on the first call is the one bound to the view option; the shown code does
        // not read req on any later call.
        if (pager == null) {
            pager = settleManager.getSettleRecordPager();
            pageResult = pager.addViewOption(req, new Callback<ViewOption<SettleRecord>>() {
                @Override
                public void onSuccess(ViewOption<SettleRecord> itemViewOption) {
                    view.showRecords(itemViewOption.data, itemViewOption.getHasMore());
                }

                @Override
                public void onError(Throwable e) {
                    // A failed page only stops the refresh indicator; the view is given no error
                    // to show.
                    view.finishRefreshing();
                }
            });
        }

        // true reloads from the first page and false loads the next page; each returned handle
        // goes to addDisposable2.
        if (refresh) {
            addDisposable2(pager.reloadFirst(pageResult));
        } else {
            addDisposable2(pager.loadNextPageOf(pageResult));
        }
    }

    public void loadStaffs() {
        addDisposable2(staffManager.fetchStaffs(true, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> staffs) {
                // Errors are ignored, leaving the view untouched.
                view.showStaffs(staffs);
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // pageResult is null when loadRecords never ran, and then there is nothing to remove from
        // the pager.
        if (pageResult != null) {
            pager.delViewOption(pageResult);
        }
    }
}
