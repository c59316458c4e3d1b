/*
 * Sends the batch stock-warning request through ProductManager.batchUpdateProducts2 and registers
 * the resulting subscription with addDisposable2; on success it tells the activity to finish.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning;

import app.callback.Callback;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import javax.inject.Inject;

public class BatchInventoryWarningPresenter extends BasePresenter<BatchInventoryWarningActivity> {

  @Inject
  ProductManager productManager;

  @Inject
  BatchInventoryWarningPresenter() {

  }

  public void saveWarning(BatchProductRequest request) {
    view.showToast("");
    // Both outcomes hide the keyboard, but only success calls onSaveSucceeded, so on error the
    // screen stays open with the user's input.
    addDisposable2(productManager.batchUpdateProducts2(request, new Callback<VoidResp>() {
      @Override
      public void onSuccess(VoidResp voidResp) {
        view.hideKeyboard();
        view.onSaveSucceeded();
      }

      @Override
      public void onError(Throwable e) {
        view.hideKeyboard();
      }
    }));
  }
}
