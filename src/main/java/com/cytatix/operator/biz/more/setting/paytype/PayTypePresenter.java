/*
 * Sends add, update, delete and load requests for pay types through the injected
 * CorporationManager and reports back to PayTypeActivity. Each request first calls view.showToast
 * with an empty string and registers its disposable with addDisposable2. A successful save or
 * update reloads the whole list, and the reload's success calls view.onPayTypesLoaded. Delete and
 * load successes call view.hideKeyboard before notifying the view. Errors only call
 * view.hideKeyboard and leave the screen's data unchanged.
 */
package com.cytatix.operator.biz.more.setting.paytype;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AnalyticsUtils;

import java.util.List;

import javax.inject.Inject;

public class PayTypePresenter extends BasePresenter<PayTypeActivity> {

  @Inject CorporationManager storeManager;

  @Inject
  PayTypePresenter() {

  }

  public void savePayType(PayType payType) {
    view.showToast("");
    addDisposable2(storeManager.addPayType2(payType, new Callback<VoidResp>() {
      @Override public void onSuccess(VoidResp voidResp) {
        AnalyticsUtils.trackPageEnd("Set_Sale_PaymenttermMod");
        loadPayTypes();
      }

      @Override public void onError(Throwable t) {
        view.hideKeyboard();
      }
    }));
  }

  /**
   * state picks the success toast: 1 shows start-use, 2 shows end-use, and any other value, such
   * as the 0 used for edits, shows none.
   */
  public void togglePayTypeStatus(PayType payType, int state) {
    view.showToast("");
    addDisposable2(storeManager.updatePayType(payType, new Callback<VoidResp>() {
      @Override public void onSuccess(VoidResp voidResp) {
        if (state == 1) {
          view.showToastMessage(String.format(view.getString(R.string.start_use_format), payType.payTypeName));
        } else if (state == 2) {
          view.showToastMessage(String.format(view.getString(R.string.end_use_format), payType.payTypeName));
        }
        AnalyticsUtils.trackPageEnd("Set_Sale_PaymenttermMod");
        loadPayTypes();
      }

      @Override public void onError(Throwable t) {
        view.hideKeyboard();
      }
    }));
  }


  /**
   * 删除支付类型
   */
  public void deletePayType(PayType payType) {
    view.showToast("");
    // Only the id is sent. The full object is handed back to the view so it can find the row and
    // name it in the toast.
    addDisposable2(storeManager.deletePayType(payType.payTypeId, new Callback<VoidResp>() {
      @Override public void onSuccess(VoidResp voidResp) {
        view.hideKeyboard();
        AnalyticsUtils.trackPageEnd("Set_Sale_PaymenttermMod");
        view.onPayTypeDeleted(payType);
      }

      @Override public void onError(Throwable t) {
        view.hideKeyboard();
      }
    }));
  }

  public void loadPayTypes() {
    view.showToast("");
    addDisposable2(storeManager.loadPayTypes(false, new Callback<List<PayType>>() {
      @Override public void onSuccess(List<PayType> payTypeList) {
        view.hideKeyboard();
        view.onPayTypesLoaded(payTypeList);
      }

      @Override public void onError(Throwable t) {
        view.hideKeyboard();
      }
    }));
  }
}
