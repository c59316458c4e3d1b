/*
 * Drives the stock order detail screen. Each public method starts a request through the injected
 * StockManager (orderService), the PrintManager or the sale manager, registers the returned handle
 * with addDisposable2, and reports the outcome through the view. Most request methods call
 * view.showToast("") first and view.hideKeyboard() when the callback arrives. Several success
 * paths chain into reloadOrder to refetch the order header, and updateOrderInfo chains into
 * saveOrder. Line items come from one PageLoader that is created on the first loadOrderDetail call
 * and released in onDestroy, and common server error codes are routed to view messages by
 * handleError.
 */
package com.cytatix.operator.biz.stockorder.detail;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.request.ExportOrderTableRequest;
import com.cytatix.operator.remote.model.request.OrderDetailPageRequest;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ToastUtil;

import java.util.List;

import javax.inject.Inject;

public class StockOrderDetailPresenterImpl extends BasePresenter<StockOrderDetailView> implements StockOrderDetailPresenter {
  /**
   * Despite the names, orderService is a StockManager and stockManager is a CorporationManager.
   * All three fields are filled by field injection after the empty constructor runs, as
   * DetailPresenterMembersInjector does.
   */
  @Inject
  StockManager orderService;
  @Inject
  CorporationManager stockManager;
  @Inject
  PrintManager printManager;

  /**
   * This presenter's registration on pageLoader, kept so that onDestroy can remove it.
   */
  private ViewOption<ProductExtend> pageDisposable;

  /**
   * Created on the first loadOrderDetail call and reused afterwards.
   */
  private PageLoader<ProductExtend> pageLoader;

  @Override
  public void loadPayTypes() {
    // Goes through DIProvider rather than an injected manager. A failure is swallowed, and the
    // view receives nothing.
    addDisposable2(DIProvider.getShopManager().getSaleManager().loadPayTypes(true, new Callback<List<PayType>>() {
      @Override
      public void onSuccess(List<PayType> data) {
        view.showPayTypes(data);
      }

      @Override
      public void onError(Throwable e) {
      }
    }));
  }

  @Override
  public void loadOrderDetail(long orderId, boolean reload) {
    // Setup runs only once, so the request, including orderId, is fixed by the first call. Later
    // calls with a different orderId still page through the first order.
    if (pageLoader == null) {
      pageLoader = this.orderService.getStockOrderDetailPager();
      OrderDetailPageRequest request = new OrderDetailPageRequest();
      request.orderId = orderId;
      // queryProductWorkOrderId is set only when the corporation read model reports minor work
      // orders; otherwise the request keeps its default.
      if (stockManager.getCorpRead().isHasMinorWorkOrder()){
        request.queryProductWorkOrderId = true;
      }
      // This single callback receives the loader's results, and errors are shown through
      // showCartCleared. The returned ViewOption is kept for removal in onDestroy.
      pageDisposable = pageLoader.addViewOption(request, new Callback<ViewOption<ProductExtend>>() {
        @Override
        public void onSuccess(ViewOption<ProductExtend> data) {
          view.showOrderDetail(data.data, data.getHasMore(), data.total);
        }

        @Override
        public void onError(Throwable e) {
          view.showCartCleared();
        }
      });
    }
    // When reload is true the current page is fetched again; when it is false the next page is
    // requested. Either way, the results arrive in the callback above, not here.
    if (reload) {
      addDisposable2(pageLoader.reloadCurrent());
    } else {
      addDisposable2(pageLoader.loadNextPage());
    }
  }

  @Override
  public void exportOrderTable(ExportOrderTableRequest request) {
    // Only a success reaches showExportResult, with the URL string. An error leads only to
    // hideKeyboard.
    this.view.showToast("");
    addDisposable2(
        this.orderService.getStockOrderDownFormUrl(request, new Callback<String>() {
          @Override
          public void onSuccess(String data) {
            view.showExportResult(data);
          }

          @Override
          public void onError(Throwable e) {
            view.hideKeyboard();
          }
        }));
  }

  @Inject
  public StockOrderDetailPresenterImpl() {
  }

  @Override
  public void checkStockOrder(long orderId) {
    this.view.showToast("");
    addDisposable2(
        this.orderService.checkHavePurchasePrice2(0, orderId, new Callback<CheckStockOrderResp>() {
          @Override
          public void onSuccess(CheckStockOrderResp data) {
            view.hideKeyboard();
            view.showStockCheck(data);
          }

          @Override
          public void onError(Throwable e) {
            view.hideKeyboard();
            handleError(e);
          }
        }));
  }

  @Override
  public void deleteShoppingCart(long orderId) {
    this.view.showToast("");
    // The cart returned by returnProduct is ignored; a success only tells the view that the cart
    // was cleared.
    addDisposable2(
        this.orderService.returnProduct(orderId, new Callback<StockShoppingCart>() {
          @Override
          public void onSuccess(StockShoppingCart data) {
            view.hideKeyboard();
            view.showCartCleared();
          }

          @Override
          public void onError(Throwable e) {
            view.hideKeyboard();
            handleError(e);
          }
        }));
  }

  @Override
  public void deleteOrder(final long orderId) {
    // This method calls inStock2. On success the order header is refetched through reloadOrder,
    // using the same orderId that the callback captures.
    this.view.showToast("");
    addDisposable2(
        this.orderService.inStock2(orderId, new Callback<VoidResp>() {
          @Override
          public void onSuccess(VoidResp data) {
            view.hideKeyboard();
            reloadOrder(orderId);
          }

          @Override
          public void onError(Throwable e) {
            view.hideKeyboard();
            handleError(e);
          }
        }));
  }

  @Override
  public void reloadOrder(long orderId) {
    this.view.showToast("");
    // Reached directly and also after deleteOrder, reverseOrder and saveOrderSupplier succeed. A
    // failure calls showCartCleared instead of handleError.
    addDisposable2(
        this.orderService.getStockOrder2(orderId, false, false, new Callback<ApiRespExt<StockOrder, SaleOrderExt>>() {
          @Override
          public void onSuccess(ApiRespExt<StockOrder, SaleOrderExt> data) {
            view.hideKeyboard();
            view.showOrderInfo(data.data);
          }

          @Override
          public void onError(Throwable e) {
            view.hideKeyboard();
            view.showCartCleared();
          }
        }));
  }

  @Override
  public void validateOrder(long orderId) {
    this.view.showToast("");
    addDisposable2(
        this.orderService.checkCanEditStockOrder2(orderId, new Callback<ValidateResult>() {
          @Override
          public void onSuccess(ValidateResult data) {
            view.hideKeyboard();
            // data.result decides the branch: true calls showValidatePassed, and false passes the
            // server's msg to showValidateFailure.
            if (data.result) {
              view.showValidatePassed();
            } else {
              view.showValidateFailure(data.msg);
            }
          }

          @Override
          public void onError(Throwable e) {
            view.hideKeyboard();
            handleError(e);
          }
        }));
  }

  @Override
  public void loadPrintTemplates(final int templateId) {
    this.view.showToast("");
    // Read synchronously before the request and captured by the callback, so filtering uses the
    // size known at call time.
    int templateSize = this.printManager.loadTemplateSize();
    addDisposable2(
        this.printManager.getTemplateList(new Callback<List<PrintTemplate>>() {
          @Override
          public void onSuccess(List<PrintTemplate> data) {
            view.hideKeyboard();
            // distributeTemplates receives the full list; only the filtered list reaches the view.
            printManager.distributeTemplates(data);
            List<PrintTemplate> printTemplates = printManager.filterTemplates(data, templateId, templateSize);
            view.showPrintTemplates(printTemplates);
          }

          @Override
          public void onError(Throwable e) {
            view.hideKeyboard();
            view.showPrintFailed();
          }
        }));
  }

  @Override
  public void resetShoppingCart(long orderId) {
    this.view.showToast("");
    addDisposable2(
        this.orderService.startEditStockOrder(orderId, new Callback<StockShoppingCart>() {
          @Override
          public void onSuccess(StockShoppingCart data) {
            view.hideKeyboard();
            view.showCartCleared();
          }

          @Override
          public void onError(Throwable e) {
            view.hideKeyboard();
            handleError(e);
          }
        }));
  }

  /**
   * Maps an ApiException code to a view action. For example, 380_007 shows getMsg() as an error
   * and 380_036 shows it as a warning, while 380_006 asks for a refresh without a message. Any
   * other code is dropped silently.
   */
  public void handleError(Throwable e) {
    ApiException apiException = ApiException.wrap(e);
    switch (apiException.getCode()) {
      case 380_006:
        view.showNeedRefresh();
        break;
      case 380_007:
      case 380_008:
      case 380_018:
        view.showErrorMessage(apiException.getMsg());
        break;
      case 380_036:
      case 380_037:
        view.showWarningMessage(apiException.getMsg());
        break;
      default:
        break;
    }
  }

  @Override
  public void reverseOrder(final long orderId) {
    this.view.showToast("");
    addDisposable2(
        this.orderService.obsoleteStockOrder(orderId, new Callback<VoidResp>() {
          @Override
          public void onSuccess(VoidResp data) {
            view.hideKeyboard();
            // Confirms with a toast, then refetches the header so that the view reflects the
            // changed order.
            ToastUtil.showShortToast(R.string.order_is_obsoleted);
            reloadOrder(orderId);
          }

          @Override
          public void onError(Throwable e) {
            view.hideKeyboard();
            handleError(e);
          }
        }));
  }

  @Override
  public void saveOrderSupplier(final StockOrder stockOrder, Supplier supplier) {
    // A null order or a null supplier returns at once, with no view call and no request.
    if (stockOrder == null) {
      return;
    }
    if (supplier == null) {
      return;
    }
    view.showErrorCode(R.string.saving);
    // Only supplier.supplierId is sent along with the order. On success the order is refetched by
    // its orderId.
    addDisposable2(orderService.updateOrderSupplier2(stockOrder, supplier.supplierId, new Callback<VoidResp>() {
      @Override
      public void onError(Throwable e) {
        view.hideKeyboard();
      }

      @Override
      public void onSuccess(VoidResp data) {
        ToastUtil.showShortToast(R.string.add_order_supplier_succeed);
        reloadOrder(stockOrder.orderId);
      }
    }));
  }

  @Override
  public void loadElectronicBill(long orderId) {
    this.view.showToast("");
    addDisposable2(
        this.orderService.getStockElectronicBill2(orderId, 0, new Callback<ElectronicBillResp>() {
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
  public void onDestroy() {
    // super.onDestroy runs first. pageDisposable is set only right after pageLoader, so whenever
    // it is non-null pageLoader is too, and the view option is removed from the loader.
    super.onDestroy();
    if (pageDisposable != null){
      pageLoader.delViewOption(pageDisposable);
    }
  }

  @Override
  public void validateEditable(long orderId) {
    this.view.showToast("");
    addDisposable2(
        this.orderService.checkCanBatchInStock2(orderId, new Callback<ValidateResult>() {
          @Override
          public void onSuccess(ValidateResult data) {
            view.hideKeyboard();
            view.showValidateResult(data);
          }

          @Override
          public void onError(Throwable e) {
            view.hideKeyboard();
            handleError(e);
          }
        }));
  }

  @Override
  public void updateOrderInfo(long orderId, String orderRemark, long channelId) {
    this.view.showToast("");
    // orderId is not sent with this request; checkCopy2 receives only the remark and channelId.
    // Only its success continues to saveOrder(orderId), so a failure stops before copyStockOrder
    // runs.
    addDisposable2(
        this.orderService.checkCopy2(orderRemark, channelId, new Callback<VoidResp>() {
          @Override
          public void onError(Throwable e) {
            view.hideKeyboard();
            handleError(e);
          }

          @Override
          public void onSuccess(VoidResp data) {
            saveOrder(orderId);
          }
        }));
  }

  @Override
  public void saveOrder(long orderId) {
    this.view.showToast("");
    addDisposable2(
        this.orderService.copyStockOrder(orderId, new Callback<VoidResp>() {
          @Override
          public void onSuccess(VoidResp data) {
            view.hideKeyboard();
            ToastUtil.showShortToast(R.string.save_succeed);
            view.showSaveSucceeded();
          }

          @Override
          public void onError(Throwable e) {
            view.hideKeyboard();
            handleError(e);
          }
        }));
  }
}
