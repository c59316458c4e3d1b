/*
 * Backs the warehousing sheet screen. Each method sends one request through the sync manager
 * obtained from the injected ManagerRegistry, registers it with addDisposable2, and answers
 * through WarehousingView. Product lines are paged, with pageNum holding the last page applied to
 * the view. Voiding updates the passed sheet in place rather than reloading it. Only a 380_007
 * failure of voidSheet is shown, as a message; other failures only call dismissLoading or
 * hideKeyboard.
 */
package com.cytatix.operator.biz.stockorder.detail;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.pojo.WarehousingSheetPageReq;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ToastUtil;

import java.util.List;

import javax.inject.Inject;

public class WarehousingPresenterImpl extends BasePresenter<WarehousingView> implements WarehousingPresenter {

  @Inject ManagerRegistry stockOrderService;

  /**
   * The last page number shown. It starts at 1 and changes only when a product page request
   * succeeds.
   */
  private int pageNum = 1;

  @Inject
  public WarehousingPresenterImpl() {
  }

  private void handleError(Throwable e) {
    ApiException apiException = ApiException.wrap(e);
    switch (apiException.getCode()) {
      case 380_007:
        this.view.showMessage(apiException.getMsg());
        break;
      default:
        break;
    }
  }

  @Override
  public void queryElectronicBill(long orderId) {
    this.view.showToast("");
    addDisposable2(
        this.stockOrderService.getSyncManager().stockPartOrderElectronic2(orderId, new Callback<ElectronicBillResp>() {
          @Override
          public void onSuccess(ElectronicBillResp data) {
            view.hideKeyboard();
            view.showElectronicBill(data);
          }

          @Override
          public void onError(Throwable e) {
            view.hideKeyboard();
          }
        }));
  }

  @Override
  public void loadProducts(long orderId, boolean reload) {
    // When reload is true, page 1 is always requested. Otherwise the page after pageNum is
    // requested; for example, pageNum 3 requests page 4.
    int page = 1;
    if (!reload) {
      page = pageNum + 1;
    }
    WarehousingSheetPageReq req = new WarehousingSheetPageReq();
    req.corpId = SessionManager.getInstance().getSession().getCorpId();
    req.partOrderId = orderId;
    req.pageNum = page;
    // A fixed copy of page for the callback to capture, because page itself is reassigned above.
    int requestedPage = page;

    addDisposable2(
        this.stockOrderService.getSyncManager().stockPartProductPageList2(req, new Callback<List<StockPartTaskProductExtend>>() {
          @Override
          public void onSuccess(List<StockPartTaskProductExtend> data) {
            view.dismissLoading();
            // a page other than the first is ignored when it was already loaded
            if (requestedPage == 1 || pageNum != requestedPage) {
              // Example: two next-page calls made from pageNum 3 both request page 4. The first
              // reply sets pageNum to 4 and is shown with reload false, and the second matches
              // pageNum and is dropped. An empty list still advances pageNum, while a failed
              // request leaves it unchanged, so the same page is asked for again.
              pageNum = requestedPage;
              view.showProducts(data, pageNum == 1);
            }
          }

          @Override
          public void onError(Throwable e) {
            view.dismissLoading();
          }
        }));
  }

  @Override
  public void updateRemark(long orderId, String remark) {
    long staffId = SessionManager.getInstance().getStaffId();
    addDisposable2(
        this.stockOrderService.getSyncManager().stockPartOrderUpdateRemark2(staffId, orderId, remark, new Callback<Boolean>() {
          @Override
          public void onSuccess(Boolean data) {
            // The Boolean payload is not checked. Any success reports the remark that was sent,
            // not one read back from the server.
            view.onRemarkUpdated(remark);
            view.dismissLoading();
          }

          @Override
          public void onError(Throwable e) {
            view.dismissLoading();
          }
        }));
  }

  @Override
  public void voidSheet(WarehousingSheetBean sheetBean) {
    this.view.showToast("");
    long staffId = SessionManager.getInstance().getStaffId();
    String staffName = SessionManager.getInstance().getStaffCopy().staffName;
    addDisposable2(
        this.stockOrderService.getSyncManager().stockPartOrderObsolete2(sheetBean.orderId, sheetBean.partOrderId, staffId, staffName, new Callback<VoidResp>() {
          @Override
          public void onSuccess(VoidResp data) {
            // The bean passed in is changed and shown again instead of being refetched, so callers
            // that hold it also see orderStatus 1.
            sheetBean.orderStatus = 1;
            view.showSheet(sheetBean);
            view.hideKeyboard();
            ToastUtil.showShortToast(R.string.order_is_obsoleted);
          }

          @Override
          public void onError(Throwable e) {
            view.hideKeyboard();
            handleError(e);
          }
        }));
  }

  @Override
  public void loadSheet(long orderId) {
    addDisposable2(
        this.stockOrderService.getSyncManager().stockPartOrderQuery2(orderId, new Callback<WarehousingSheetBean>() {
          @Override
          public void onSuccess(WarehousingSheetBean data) {
            // The sheet is shown before dismissLoading runs. Failures are not passed to
            // handleError.
            view.showSheet(data);
            view.dismissLoading();
          }

          @Override
          public void onError(Throwable e) {
            view.dismissLoading();
          }
        }));
  }
}
