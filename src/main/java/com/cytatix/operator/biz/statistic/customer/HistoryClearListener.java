/*
 * Handles the buttons of the clear-history dialog for CustomerStatisticFragment: cancel does
 * nothing, while confirm empties both the shown history list and the stored history.
 */
package com.cytatix.operator.biz.statistic.customer;

import android.view.View;

import com.cytatix.operator.widget.TwoButtonDialog;

class HistoryClearListener implements TwoButtonDialog.ButtonClickListener {

    private final CustomerStatisticFragment this$0;

    HistoryClearListener(CustomerStatisticFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCancelClick(View v) {
    }

    @Override
    public void onConfirmClick(View v) {
        // Clears the visible list first, then the stored history through the presenter.
        this$0.binding.historyView.clearHistory();
        this$0.presenter.clearSearchHistory();
    }
}
