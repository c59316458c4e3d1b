/*
 * Loads one month's in-stock entries for InStockParticularActivity and passes the list, then the
 * totals, to it; on error the activity is closed.
 */
package com.cytatix.operator.biz.statistic.summary.instock;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.InStockSummary;
import com.cytatix.operator.remote.model.ApiRespList;

@Deprecated
public class InStockParticularPresenter extends BasePresenter<InStockParticularActivity> {

    public void loadMonthlyEntries(int year, int month) {
        view.showToast("");
        // The request is handed to addDisposable2. The totals are read from the response's named
        // fields, so they do not depend on the entries in data.
        addDisposable2(DIProvider.getShopManager().getReportManager().loadInStockParticular(year, month,
                new Callback<ApiRespList<InStockSummary
                .InStockSummaryEntity>>() {
            @Override
            public void onSuccess(ApiRespList<InStockSummary.InStockSummaryEntity> listResp) {
                view.hideKeyboard();
                view.showEntries(listResp.data);
                view.showTotals(listResp.getDouble("totalPayableAmount"), listResp.getDouble
                                ("totalQuantity"),
                        listResp.getDouble("totalOrderCount"));
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.finishPage();
            }
        }));
    }
}
