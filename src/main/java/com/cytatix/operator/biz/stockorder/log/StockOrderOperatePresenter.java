/*
 * Loads the operation records of a stock order through the shop's sync manager and hands a
 * successful list to the fragment's setRecords; on failure it only hides the keyboard.
 */
package com.cytatix.operator.biz.stockorder.log;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.StockOrderOperateRecord;

import java.util.List;

public class StockOrderOperatePresenter extends BasePresenter<StockOrderOperateFragment> {

    public void loadRecords(long orderId) {
        addDisposable2(DIProvider.getShopManager().getSyncManager().getStockOrderOperateRecord(orderId, new Callback<List<StockOrderOperateRecord>>() {
            @Override
            public void onSuccess(List<StockOrderOperateRecord> object) {
                // Called on the fragment held in view, so view must still be set when the result
                // arrives.
                view.setRecords(object);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }
}
