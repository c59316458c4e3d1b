/*
 * Loads a customer's debt orders for the choose-debt screen through a shared pager and hands them
 * to the activity with month header rows inserted. The first loadDebtOrders call registers a
 * callback with the pager, and later calls only start a reload or fetch the next page. onDestroy
 * removes that registration. Results go to onOrdersLoaded, and failures go to onLoadFinished.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangeUtils;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.remote.model.request.DebtOrderPageRequest;
import com.cytatix.operator.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ChooseCustomerDebtPresenter extends BasePresenter<ChooseCustomerDebtActivity> {
    /**
     * Holds the init argument of the latest load. It picks reload versus next page, and the
     * callback passes it on as onOrdersLoaded's third argument.
     */
    private boolean loadMore;
    private PageLoader<DebtOrder> repository;

    @Inject
    ChooseCustomerDebtPresenter() {
    }

    /**
     * Range type codes offered in the picker; the activity's default type 8 is among them.
     */
    public List<DateRangeItem> getDateRanges() {
        return DateRangeUtils.createRangeItems(2, 3, 4, 5, 6, 18, 8, 12);
    }

    private ViewOption<DebtOrder> request;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (request != null) {
            repository.delViewOption(request);
        }
    }

    public void loadDebtOrders(boolean init, DebtOrderPageRequest orderRequest) {
        this.loadMore = init;
        view.showToast("");
        if (repository == null) {
            repository = DIProvider.getShopManager().getPurchaseManager().getDebtOrderPager();
            // Only the first call registers, using the request it was given; later calls do not
            // pass orderRequest to the pager.
            request = repository.addViewOption(orderRequest, new Callback<ViewOption<DebtOrder>>() {

                @Override
                public void onSuccess(final ViewOption<DebtOrder> data) {
                    view.hideKeyboard();

                    List<DebtOrder> newData = new ArrayList<>();
                    DebtOrder model;
                    DebtOrder tempModel;
                    // Inserts a header before each order whose month differs from the previous
                    // order's; the first order is compared with a new blank DebtOrder. Example:
                    // two orders in one month and one in the next become header, order, order,
                    // header, order.
                    for (int j = 0; j < data.data.size(); j++) {
                        model = data.data.get(j);
                        tempModel = (j == 0) ? new DebtOrder() : data.data.get(j - 1);
                        if (!DateUtils.isSameMonth(new Date(model.completeStatusTime),
                                new Date(tempModel.completeStatusTime))) {
                            DebtOrder title = new DebtOrder();
                            title.itemType = 0;
                            title.completeStatusTime = model.completeStatusTime;
                            // Headers get orderStatus true, so the activity's selection logic
                            // treats them as selectable rows that carry the month's choose state.
                            title.orderStatus = true;
                            newData.add(title);
                        }
                        // Starts every order at its full outstanding amount; the activity's
                        // restoreSelection later restores partial amounts.
                        model.debt = model.receivable - model.received;
                        model.itemType = 1;
                        newData.add(model);
                    }
                    view.onOrdersLoaded(newData, data.getHasMore(), loadMore);
                }

                @Override
                public void onError(Throwable t) {
                    view.hideKeyboard();
                    view.onLoadFinished();
                }
            });
        }

        // true reloads the current page; false fetches the next one.
        if (loadMore) {
            view.showToast("");
            addDisposable2(repository.reloadCurrent());
        } else {
            addDisposable2(repository.loadNextPage());
        }
    }
}
