/*
 * Loads one month's sales details through the shop report manager and passes them to
 * SaleParticularActivity. On success, the month totals go to showSummary and the per-day list goes
 * to showDailyStats. On error, the activity's onLoadError runs instead.
 */
package com.cytatix.operator.biz.statistic.summary.sale;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.SaleParticular;

@Deprecated
public class SaleParticularPresenter extends BasePresenter<SaleParticularActivity> {

    public void loadParticular(int year, int month) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getReportManager().loadSaleParticular(year, month, new Callback<SaleParticular>() {
            @Override
            public void onSuccess(SaleParticular data) {
                view.hideKeyboard();
                view.showSummary(data.saleStatsOfMonth);
                view.showDailyStats(data.saleStatsGroupByDay);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                view.onLoadError();
            }
        }));
    }
}
