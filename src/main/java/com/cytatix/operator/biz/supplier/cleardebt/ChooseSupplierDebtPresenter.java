/*
 * Loads pages of a supplier's debt orders and builds a list with a month header before each new
 * month. The first call gets the shared debt-order pager and registers one view option with a
 * callback. Later calls reuse that registration and only reload or fetch the next page, so the
 * request passed on later calls is ignored. The callback hands the built list, the has-more flag
 * and the latest chooseAll value to the view. onDestroy removes the registration.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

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

public class ChooseSupplierDebtPresenter extends BasePresenter<ChooseSupplierDebtActivity> {

    @Inject
    ChooseSupplierDebtPresenter() {
    }

    /**
     * Passes these fixed codes, in this order, to DateRangeUtils, which defines what each range
     * is.
     */
    public List<DateRangeItem> getOrderTypes() {
        return DateRangeUtils.createRangeItems(2,
                3,
                4,
                5,
                6,
                18,
                8,
                12);
    }

    /**
     * Created together on the first load; loadHandle is non-null only once debtOrderLoader is set.
     */
    private PageLoader<DebtOrder> debtOrderLoader;
    private ViewOption<DebtOrder> loadHandle;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadHandle != null) {
            debtOrderLoader.delViewOption(loadHandle);
        }
    }

    /**
     * Latest flag given to loadDebtOrders, read by the single shared callback.
     */
    private boolean chooseAll;

    public void loadDebtOrders(boolean chooseAll, DebtOrderPageRequest request) {
        this.chooseAll = chooseAll;
        view.showToast("");
        // Only the first call registers a callback, so later calls never add a duplicate view
        // option.
        if (debtOrderLoader == null) {
            debtOrderLoader = DIProvider.getShopManager().getSyncManager().getDebtOrderPager();
            loadHandle = debtOrderLoader.addViewOption(
                    request,
                    new Callback<ViewOption<DebtOrder>>() {

                        @Override
                        public void onSuccess(ViewOption<DebtOrder> debtOrderViewOption) {
                            view.hideKeyboard();
                            List<DebtOrder> data = new ArrayList<>();
                            for (int i = 0; i < debtOrderViewOption.data.size(); i++) {
                                DebtOrder debtOrder = debtOrderViewOption.data.get(i);
                                // Index 0 is compared with a new DebtOrder's default createTime,
                                // so the first order normally gets a header as well.
                                DebtOrder lastDebtOrder = i == 0 ? new DebtOrder() : debtOrderViewOption.data.get(i - 1);
                                // E.g. orders dated 5 and 20 March and 2 April become a March
                                // header, two orders, an April header, then one order.
                                if (!DateUtils.isSameMonth(new Date(debtOrder.createTime), new Date(lastDebtOrder.createTime))) {
                                    DebtOrder titleOrder = new DebtOrder();
                                    titleOrder.itemType = 0;
                                    titleOrder.createTime = debtOrder.createTime;
                                    titleOrder.orderStatus = true;
                                    data.add(titleOrder);
                                }
                                // Starts each order's clear amount at its full outstanding
                                // balance; the adapter shows it as the amount to clear.
                                debtOrder.debt = debtOrder.payableAmount - debtOrder.realPayAmount;
                                debtOrder.itemType = 1;
                                data.add(debtOrder);
                            }
                            // Reads the field so the latest request's flag is used, not the first one's
                            view.onDataLoaded(data, debtOrderViewOption.getHasMore(), ChooseSupplierDebtPresenter.this.chooseAll);
                        }

                        @Override
                        public void onError(Throwable t) {
                            view.hideKeyboard();
                            view.updateEmptyView();
                        }
                    });
        }

        // chooseAll reloads the pages already loaded; otherwise the next page is fetched and added
        // to the list.
        if (chooseAll) {
            view.showToast("");
            addDisposable2(debtOrderLoader.reloadCurrent());
        } else {
            addDisposable2(debtOrderLoader.loadNextPage());
        }
    }
}
