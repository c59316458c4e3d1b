/*
 * Holds the selection logic for the rebate debt list. It loads orders for a date range, inserts a
 * header row before each run of orders from one month, and keeps two maps: one from each header to
 * its orders and one from each order to its header. toggleOrderChoice and toggleMonthChoice use
 * those maps to keep header and order flags in step, while sumChosenMoney, hasChosenOrder and
 * buildPayUpReq read only order rows. Both maps are cleared and rebuilt on each load, so they
 * describe only the latest result.
 */
package com.cytatix.operator.biz.shareBenefit.clearDebt.debtList;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.QrcodeRebateCustomer;
import com.cytatix.operator.pojo.RebateOrder;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.PayUpRebateReq;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DatePickerUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RebateDebtListPresenter extends BasePresenter<RebateDebtListActivity> {

    /**
     * Filled by groupByMonth; maps each month header to the orders that follow it.
     */
    private Map<RebateOrder, List<RebateOrder>> groupedOrders = new HashMap<>();
    /**
     * Reverse lookup from each order to its month header, used when a single order is toggled.
     */
    private Map<RebateOrder, RebateOrder> headerByOrder = new HashMap<>();

    private List<RebateOrder> groupByMonth(List<RebateOrder> allOrders) {
        groupedOrders.clear();
        headerByOrder.clear();
        List<RebateOrder> result = new ArrayList<>();
        // A placeholder, so the first order has a header to compare against; each later order is
        // compared only with the header added most recently.
        RebateOrder latestHeader = new RebateOrder();
        for (int i = 0; i < allOrders.size(); i++) {
            RebateOrder order = allOrders.get(i);
            // Only the previous header is checked: orders dated 03-20, 03-05 and 02-28 give [March
            // header, 03-20, 03-05, February header, 02-28], but months that are not next to each
            // other, such as March, February, March, get three headers.
            if (!DateUtils.isSameMonth(new Date(order.createTime), new Date(latestHeader.createTime))) {
                latestHeader = createMonthHeader(order);
                result.add(latestHeader);
                groupedOrders.put(latestHeader, new ArrayList<>());
            }
            result.add(order);
            groupedOrders.get(latestHeader).add(order);
            headerByOrder.put(order, latestHeader);
        }
        return result;
    }

    private RebateOrder createMonthHeader(RebateOrder order) {
        RebateOrder monthHeader = new RebateOrder();
        // itemType 1 marks a header row for the adapter, and the sum, check and request loops skip
        // it because they take only itemType 0.
        monthHeader.itemType = 1;
        monthHeader.createTime = order.createTime;
        return monthHeader;
    }

    private void handleLoadError(Throwable e) {
        ApiException exception = ApiException.wrap(e);
        // Only codes 610012 and 610013 produce a dialog; other errors give no message from here.
        switch (exception.getCode()) {
            case 610012:
            case 610013:
                view.showMessageDialog(exception.getRespMsg());
                break;
        }
    }

    public void toggleOrderChoice(RebateOrder rebateOrder) {
        // Flips the order first, then marks its header chosen only if every order in the same
        // month is now chosen; for example, choosing the second of two March orders marks the
        // March header.
        rebateOrder.isChoose = !rebateOrder.isChoose;
        RebateOrder header = headerByOrder.get(rebateOrder);
        if (header == null) {
            return;
        }
        List<RebateOrder> children = groupedOrders.get(header);
        if (children == null) {
            return;
        }
        boolean monthChoice = true;
        for (RebateOrder iterator : children) {
            if (!iterator.isChoose) {
                monthChoice = false;
                break;
            }
        }
        header.isChoose = monthChoice;
    }

    public void toggleMonthChoice(RebateOrder header) {
        List<RebateOrder> children = groupedOrders.get(header);
        if (children == null) {
            return;
        }
        // Every order in the month takes the header's new state, so selecting a half-chosen month
        // selects all of it.
        header.isChoose = !header.isChoose;
        for (RebateOrder iterator : children) {
            iterator.isChoose = header.isChoose;
        }
    }

    public List<DatePickerUtil.DateRangeItem> getDateOptions() {
        List<DatePickerUtil.DateRangeItem> dateOptions = new ArrayList<>();
        // 日期快速设置选项
        dateOptions.add(new DatePickerUtil.DateRangeItem(view.getString(R.string.today), false, 2));
        dateOptions.add(new DatePickerUtil.DateRangeItem(view.getString(R.string.last_day), false, 3));
        dateOptions.add(new DatePickerUtil.DateRangeItem(view.getString(R.string.this_month), false, 4));
        dateOptions.add(new DatePickerUtil.DateRangeItem(view.getString(R.string.season), false, 6));
        // Only the this-year option is flagged true, matching the range type 8 the activity starts
        // with.
        dateOptions.add(new DatePickerUtil.DateRangeItem(view.getString(R.string.this_year), true, 8));
        return dateOptions;
    }

    public PayUpRebateReq buildPayUpReq(List<RebateOrder> orders, QrcodeRebateCustomer customer) {
        PayUpRebateReq req = new PayUpRebateReq();
        req.companyName = customer.companyName;
        req.customerId = customer.customerId;
        req.customerName = customer.customerName;
        req.corpId = DIProvider.getStaffManager().getSession().getCorpId();
        // 生成账单传的参数
        for (int i = 0; i < orders.size(); i++) {
            RebateOrder rebateOrder = orders.get(i);
            // Headers are skipped even when chosen, so only order ids go into the request.
            if (rebateOrder.itemType == 0
                    && rebateOrder.isChoose) {
                // id list
                req.qrcodeRebateId.add(rebateOrder.qrcodeRebateId);
            }
        }
        return req;
    }

    public void loadRebateOrders(long customerId, long startTime, long endTime) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getProductManager().getRebateOrders(customerId, startTime, endTime,
                new Callback<List<RebateOrder>>() {
                    @Override
                    public void onSuccess(List<RebateOrder> orders) {
                        view.hideKeyboard();

                        // The grouped list, headers included, is what the activity stores and the
                        // adapter shows.
                        view.showOrders(groupByMonth(orders));
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideKeyboard();
                        handleLoadError(e);
                    }
                }));
    }

    public double sumChosenMoney(List<RebateOrder> orders) {
        double sum = 0;
        for (int i = 0; i < orders.size(); i++) {
            RebateOrder rebateOrder = orders.get(i);
            if (rebateOrder.itemType == 0
                    && rebateOrder.isChoose) {
                // Plain double addition, e.g. 12.5 + 7.5 = 20.0; a list with no chosen order rows
                // gives 0.
                sum += rebateOrder.money;
            }
        }
        return sum;
    }

    public boolean hasChosenOrder(List<RebateOrder> orders) {
        for (int i = 0; i < orders.size(); i++) {
            RebateOrder rebateOrder = orders.get(i);
            if (rebateOrder.itemType == 0
                    && rebateOrder.isChoose) {
                return true;
            }
        }
        return false;
    }

    public void loadCustomerRebate(QrcodeRebateCustomer customer) {
        // No callback is passed, so the result of unlocking is not reported to the view.
        addDisposable2(DIProvider.getShopManager().getProductManager().unlockRebate(customer.customerId, null));
    }
}
