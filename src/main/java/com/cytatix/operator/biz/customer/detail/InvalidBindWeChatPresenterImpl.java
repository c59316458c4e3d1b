/*
 * Presenter that runs two CorporationManager requests for the invite screen and reports back
 * through InvalidBindWeChatView. submitBindRequest turns the request body into a code id that the
 * view shares. loadCloudInfo hands cloud info to the view, or closes the page on failure. Each
 * request's handle is kept through addDisposable2.
 */
package com.cytatix.operator.biz.customer.detail;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;

import java.util.Map;

import javax.inject.Inject;

public class InvalidBindWeChatPresenterImpl extends BasePresenter<InvalidBindWeChatView>
  implements InvalidBindWeChatPresenter {

  @Inject InvalidBindWeChatPresenterImpl() {
  }

  /**
   * Filled after construction by InvalidBindWeChatPresenterMembersInjector, and both actions need
   * it set.
   */
  @Inject CorporationManager corpManager;

  @Override public void submitBindRequest(Map<String, Object> body) {
    view.showToast("");
    addDisposable2(corpManager.loadCustomCodeId(body, new Callback<FlowerCodeIdResp>() {
      @Override public void onSuccess(FlowerCodeIdResp result) {
        view.hideKeyboard();
        // The code id from the response is what the view passes to the share call.
        view.shareInviteCode(result.codeId);
      }

      // A failed code request only hides the keyboard, and nothing is shared.
      @Override public void onError(Throwable t) {
        view.hideKeyboard();
      }
    }));
  }

  @Override public void loadCloudInfo() {
    view.showToast("");
    addDisposable2(corpManager.loadCustomCloudInfo(new Callback<CustomCloudInfo>() {
      @Override public void onSuccess(CustomCloudInfo result) {
        view.hideKeyboard();
        view.showCloudInfo(result);
      }

      // Without cloud info the screen cannot share in custom cloud mode, so failure closes it.
      @Override public void onError(Throwable t) {
        view.hideKeyboard();
        view.finishPage();
      }
    }));
  }
}
