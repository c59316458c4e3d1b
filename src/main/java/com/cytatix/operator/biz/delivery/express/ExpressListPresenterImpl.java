/*
 * Carries out ExpressListActivity's three requests through OrderManager. Each call shows a toast,
 * starts the request with a callback and hands the returned handle to addDisposable. On completion
 * it hides the keyboard and reports to the view. Only a failed list load closes the screen, while
 * failed deletes and lookups just end quietly.
 */
package com.cytatix.operator.biz.delivery.express;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.ExpressDetail;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.remote.model.request.ExpressListRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

import javax.inject.Inject;

public class ExpressListPresenterImpl extends BasePresenter<ExpressListView> implements
    ExpressListPresenter {

  @Inject
  public ExpressListPresenterImpl() {
  }

  /**
   * Set by ExpressListPresenterMembersInjector, not by the constructor.
   */
  @Inject
  OrderManager expressManager;

  @Override
  public void loadExpressList(ExpressListRequest request) {
    view.showToast("");
    addDisposable(expressManager.getSaleOrderExpressList2(request, new Callback<List<OrderExpressInfo>>() {
      @Override
      public void onSuccess(List<OrderExpressInfo> expressInfos) {
        view.hideKeyboard();
        view.showExpressList(expressInfos);
      }

      @Override
      public void onError(Throwable code) {
        // With no list to show, the screen is closed rather than left empty.
        view.close();
        view.hideKeyboard();
      }
    }));
  }

  @Override
  public void deleteExpress(long expressId, long saleOrderId, int position) {
    view.showToast("");
    addDisposable(expressManager.deleteOrderExpress2(expressId, saleOrderId, new Callback<VoidResp>() {
      @Override
      public void onSuccess(VoidResp voidResp) {
        view.hideKeyboard();
        // The row is removed locally instead of reloading the whole list.
        view.removeExpressAt(position);
      }

      @Override
      public void onError(Throwable code) {
        view.hideKeyboard();
      }
    }));
  }

  @Override
  public void loadExpressDetail(long mainOrderId, String expressNo, long orderId,
      String expressSimpleName) {
    view.showToast("");
    addDisposable(
        expressManager.getSaleOrderExpressDetail2(mainOrderId, expressNo, orderId, expressSimpleName,
            new Callback<ExpressDetail>() {
              @Override
              public void onSuccess(ExpressDetail expressDetail) {
                view.hideKeyboard();
                view.showExpressDetail(expressDetail);
              }

              @Override
              public void onError(Throwable code) {
                view.hideKeyboard();
              }
            }));
  }
}
