/*
 * Serves the receipt screen: pay types come straight from OfflineCorpManager and go back through
 * showPayTypes, and a receipt is recorded through OfflineOrderManager asynchronously, with success
 * reported by handing the original request to onReceiptSuccess.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.response.VoidResp;

import javax.inject.Inject;

public class ReceiptPresenterImpl extends BasePresenter<ReceiptView> implements ReceiptPresenter {

  @Inject
  OfflineCorpManager offlineManager;
  @Inject
  OfflineOrderManager offlineOrderService;

  @Inject
  ReceiptPresenterImpl() {
  }

  @Override
  public void loadPayTypes() {
    view.showPayTypes(offlineManager.getPayTypes());
  }

  @Override
  public void submitReceipt(long storeId, String storeName, long orderId, OrderFinanceReq req) {
    // Registering the returned disposable through addDisposable lets the base presenter manage the
    // pending call.
    addDisposable(offlineOrderService.recordPaymentAsync(storeId, storeName, orderId, req, new Callback<VoidResp>() {
      @Override
      public void onSuccess(VoidResp res) {
        view.onReceiptSuccess(req);
      }

      @Override
      public void onError(Throwable e) {
      }
    }));
  }
}
