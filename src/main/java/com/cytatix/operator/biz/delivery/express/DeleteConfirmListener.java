/*
 * Carries one express record and its list row so that confirming the delete dialog in
 * ExpressListActivity asks the presenter to delete that record.
 */
package com.cytatix.operator.biz.delivery.express;

import android.view.View;

import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.widget.TwoButtonDialog;

class DeleteConfirmListener implements TwoButtonDialog.ButtonClickListener {

  final ExpressListActivity activity;
  final OrderExpressInfo expressInfo;
  final int position;

  DeleteConfirmListener(ExpressListActivity activity, OrderExpressInfo expressInfo, int position) {
    this.activity = activity;
    this.expressInfo = expressInfo;
    this.position = position;
  }

  @Override
  public void onConfirm(View view) {
    // The row index was captured when the dialog opened, and the presenter hands it back to
    // removeExpressAt only if the delete succeeds.
    activity.mPresenter.deleteExpress(expressInfo.expressId, expressInfo.saleOrderId, position);
  }

  @Override
  public void onCancel(View view) {
  }
}
