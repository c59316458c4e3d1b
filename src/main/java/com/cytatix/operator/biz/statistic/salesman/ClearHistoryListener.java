/*
 * Handles the clear-history dialog: on confirm it empties the history list on screen and then the
 * stored search history, and on cancel it does nothing.
 */
package com.cytatix.operator.biz.statistic.salesman;

import android.view.View;

import com.cytatix.operator.widget.TwoButtonDialog;

class ClearHistoryListener implements TwoButtonDialog.ButtonClickListener {

    final SalesmanStatisticFragment fragment;

    ClearHistoryListener(SalesmanStatisticFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(View v) {
    }

    @Override
    public void onConfirm(View v) {
        fragment.binding.historyView.clearHistory();
        fragment.presenter.clearSearchHistory();
    }
}
