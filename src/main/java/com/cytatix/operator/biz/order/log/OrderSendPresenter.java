/*
 * Loads the delivery records of one sale for OrderSendFragment, only through the remote purchase
 * manager, and passes the result to setRecords.
 */
package com.cytatix.operator.biz.order.log;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.SendRecord;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.callback.Callback;

public class OrderSendPresenter extends BasePresenter<OrderSendFragment> {

    @Inject
    OrderSendPresenter() {
    }

    /**
     * 加载交货日志
     */
    public void loadSendRecords(long saleId) {
        // There is no offline branch here, unlike the income and operation presenters.
        addDisposable2(DIProvider.getShopManager().getPurchaseManager().getSendRecords2(saleId, new Callback<List<SendRecord>>() {

            @Override
            public void onSuccess(List<SendRecord> list) {
                view.setRecords(list);
            }

            @Override
            public void onError(Throwable t) {
                // On error, show an empty record list.
                view.setRecords(new ArrayList<SendRecord>());
            }
        }));
    }
}
