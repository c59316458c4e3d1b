/*
 * Confirm handler for the clear-all-history dialog. On confirm it empties the fragment's visible
 * history list and then the stored history through the presenter; cancel does nothing.
 */
package com.cytatix.operator.biz.statistic.product;

import android.view.View;

import com.cytatix.operator.widget.TwoButtonDialog;

class ClearHistoryListener implements TwoButtonDialog.ButtonClickListener {

  final ProductStatisticFragment fragment;

  ClearHistoryListener(ProductStatisticFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCancel(View view) {

  }

  @Override
  public void onConfirm(View view) {
    fragment.binding.historyView.clearHistory();
    fragment.presenter.clearSearchHistory();
  }
}
