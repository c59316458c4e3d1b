/*
 * Loads an electronic bill's preview image and the list of print templates, and reports both to an
 * ElectronicBillView. loadElectronicBill picks one of four managers by sourceType. Each request's
 * callbacks pass through isCurrentRequest, so only the newest request can reach the view. A reply
 * that gets through goes to onBillResult, which shows either the preview or the error.
 * loadPrintTemplates reads a width from the print manager, fetches the template list and filters
 * it before showing it.
 */
package com.cytatix.operator.biz.order.electronicbill;

import app.callback.Callback;
import app.logger.AppLog;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;

import java.util.List;

import javax.inject.Inject;

/**
 * 电子单据
 */

public class ElectronicBillPresenter extends BasePresenter<ElectronicBillView> {

  /**
   * Counter bumped by every loadElectronicBill call; each request keeps its own value and compares
   * it with this one when its result arrives.
   */
  private long requestSeq;
  @Inject
  StockManager orderManager;
  @Inject
  OrderManager billManager;
  @Inject
  TransferManager cloudBillManager;
  @Inject
  DeliveryManager printManager;
  @Inject
  PrintManager templateManager;

  @Inject
  ElectronicBillPresenter() {
  }

  /**
   * True only while the receipt still equals the latest sequence and a view is attached. For
   * example, after loads 1 and 2, a late reply for load 1 sees requestSeq 2 and is dropped.
   */
  private boolean isCurrentRequest(long receipt) {
    return receipt == requestSeq && view != null;
  }

  private void onBillResult(ElectronicBillResp electronicBillResp) {
    if (view == null) {
      return;
    }
    // A null response and an empty preview URL are both treated as a failed load and logged.
    if (electronicBillResp == null || TextUtils.isEmpty(electronicBillResp.orderPreviewImgUrl)) {
      AppLog.logInfo("ElectronicBillPresenter", "电子单据图片地址为空");
      view.showBillError();
    } else {
      view.showBillPreview(electronicBillResp.orderPreviewImgUrl);
    }
  }

  public void loadElectronicBill(long orderId, long electronicTemplateId, int sourceType) {
    // Clearing the disposables cancels any earlier request still in flight before the new one
    // starts; the sequence check in the callbacks still drops any reply from an older request that
    // gets through.
    getDisposables().clear();
    // 只处理最后一次请求的结果
    long seq = ++requestSeq;
    // The sequence is bumped before this check, so even a call made with no view attached
    // invalidates older pending replies.
    if (view == null) {
      return;
    }
    view.showToast("");
    // Source types 0, 3, 4 and 5 each go to a different manager with the same two ids; any other
    // value shows the error at once, without a request.
    if (sourceType == 0) {
      addDisposable2(billManager.getElectronicBill2(
          orderId, electronicTemplateId, new Callback<ElectronicBillResp>() {
            @Override
            public void onSuccess(ElectronicBillResp argument) {
              if (!isCurrentRequest(seq)) {
                return;
              }
              view.hideKeyboard();
              onBillResult(argument);
            }

            @Override
            public void onError(Throwable t) {
              if (!isCurrentRequest(seq)) {
                return;
              }
              view.showBillError();
              view.hideKeyboard();
            }
          }));
    } else if (sourceType == 3) {
      addDisposable2(orderManager.getStockElectronicBill2(
          orderId, electronicTemplateId, new Callback<ElectronicBillResp>() {
            @Override
            public void onSuccess(ElectronicBillResp argument) {
              if (!isCurrentRequest(seq)) {
                return;
              }
              view.hideKeyboard();
              onBillResult(argument);
            }

            @Override
            public void onError(Throwable t) {
              if (!isCurrentRequest(seq)) {
                return;
              }
              view.showBillError();
              view.hideKeyboard();
            }
          }));
    } else if (sourceType == 4) {
      addDisposable2(cloudBillManager.getElectronicBill(orderId, electronicTemplateId,
          new Callback<ElectronicBillResp>() {
            @Override
            public void onSuccess(ElectronicBillResp argument) {
              if (!isCurrentRequest(seq)) {
                return;
              }
              view.hideKeyboard();
              onBillResult(argument);
            }

            @Override
            public void onError(Throwable t) {
              if (!isCurrentRequest(seq)) {
                return;
              }
              view.showBillError();
              view.hideKeyboard();
            }
          }));
    } else if (sourceType == 5) {
      addDisposable2(printManager.getDeliveryElectronicBill2(orderId, electronicTemplateId,
          new Callback<ElectronicBillResp>() {
            @Override
            public void onSuccess(ElectronicBillResp argument) {
              if (!isCurrentRequest(seq)) {
                return;
              }
              view.hideKeyboard();
              onBillResult(argument);
            }

            @Override
            public void onError(Throwable t) {
              if (!isCurrentRequest(seq)) {
                return;
              }
              view.showBillError();
              view.hideKeyboard();
            }
          }));
    } else {
      view.hideKeyboard();
      view.showBillError();
    }
  }

  public void loadPrintTemplates(int printType) {
    if (view == null) {
      return;
    }
    view.showToast("");
    // The width is read once, before the request, and is used later to filter the returned
    // templates.
    int width = templateManager.loadElectronicBillingSize();
    // There is no sequence check here, so if several template loads overlap, each successful reply
    // reaches the attached view.
    addDisposable2(templateManager.getTemplateList(new Callback<List<PrintTemplate>>() {
      @Override
      public void onSuccess(List<PrintTemplate> printTemplates) {
        if (view == null) {
          return;
        }
        view.hideKeyboard();
        // distributeTemplates receives the full, unfiltered list before filtering takes place.
        templateManager.distributeTemplates(printTemplates);
        List<PrintTemplate> templates = templateManager
            .filterTemplates(printTemplates, printType, width);
        if (view != null) {
          view.showPrintTemplates(templates);
        }
      }

      @Override
      public void onError(Throwable t) {
        if (view != null) {
          view.hideKeyboard();
          view.showPrintTemplatesError();
        }
      }
    }));
  }
}
