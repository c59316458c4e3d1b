/*
 * Presenter that fetches settle records for the detail screen through the injected finance manager
 * and sends each outcome to the attached view. Both loads first call the view's toast with an
 * empty string. They then hand the returned handle to addDisposable2 so the base presenter keeps
 * track of it. Success and error callbacks each call back into the view.
 */
package com.cytatix.operator.biz.customer.settle;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.pojo.SettleRecord;

import java.util.List;

import javax.inject.Inject;

public class SettleDetailPresenter extends BasePresenter<SettleDetailView> {

    @Inject
    FinanceManager settleManager;

    @Inject
    SettleDetailPresenter() {
    }

    //查询
    public void loadRecord(long searchKey) {
        view.showToast("");
        addDisposable2(settleManager.getSettleRecord(searchKey, new Callback<SettleRecord>() {
            @Override
            public void onSuccess(SettleRecord settleRecord) {
                // The keyboard is hidden on both outcomes, so the search input is dismissed
                // whether or not the lookup succeeds.
                view.hideKeyboard();
                view.showRecord(settleRecord);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.showRecordError();
            }
        }));
    }

    //查询
    public void loadRecordList(String searchKey, boolean fromConfirm) {
        view.showToast("");
        // Unlike loadRecord, neither callback here hides the keyboard; fromConfirm is passed to
        // the manager unchanged.
        addDisposable2(settleManager.obsoleteSettleRecord(searchKey, fromConfirm, new Callback<List<SettleRecord>>() {
            @Override
            public void onSuccess(List<SettleRecord> settleRecord) {
                view.showRecords(settleRecord);
            }

            @Override
            public void onError(Throwable e) {
                view.showRecordsError();
            }
        }));
    }
}
