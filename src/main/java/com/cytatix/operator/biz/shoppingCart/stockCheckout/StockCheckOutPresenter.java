/*
 * Drives the stock checkout screen: each public method starts a call on a manager reached through
 * the injected ManagerRegistry, registers it with addDisposable2, and reports the outcome to the
 * attached view through its callbacks. Order submission, in-stock updates and voiding share
 * handleError, which turns known server error codes into dialogs and, for some codes, into cart or
 * product events. Successful saves also write the pay type and stock status through DataManager.
 * The view is used without null checks, so one must be attached while calls and their callbacks
 * run.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddOrUpdateStockOrderRequest;
import com.cytatix.operator.remote.model.response.AddStockOrderResp;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class StockCheckOutPresenter extends BasePresenter<StockCheckOutActivity> {
  @Inject
  public StockCheckOutPresenter() {
  }

  /**
   * Filled by field injection after construction, by the factory or the members injector, so it is
   * still null inside the constructor.
   */
  @Inject
  ManagerRegistry dataManager;

  /**
   * Fetches supplier trades for the supplier of a fresh cart copy, not of the argument; the
   * argument only decides whether onShoppingCartLoaded is sent before onSupplierTradeLoaded.
   * handleError passes null, so that path reports the trades alone.
   */
  private void loadSupplierTradeCollect(final StockShoppingCart shoppingCart) {
    StockShoppingCart stockShoppingCart = dataManager.getSyncManager().copyShoppingCart();
    addDisposable2(
        dataManager.getSaleManager().fetchSupplierTrades(stockShoppingCart.supplierId, new Callback<SupplierTradeCollect>() {
          @Override
          public void onSuccess(SupplierTradeCollect response) {
            view.hideKeyboard();
            if (null != shoppingCart) {
              view.onShoppingCartLoaded(shoppingCart);
            }
            view.onSupplierTradeLoaded(response);
          }

          @Override
          public void onError(Throwable e) {
            view.hideKeyboard();
            view.onLoadDataError();
          }
        })
    );
  }

  /**
   * Hides the keyboard, wraps the throwable into an ApiException and reacts by code: three codes
   * show fixed string resources, two pairs of codes post an event to TaskDispatcher before showing
   * the server message, and one code reloads supplier trades and shows a dialog with false as
   * second argument. Any other code gets nothing beyond the hidden keyboard.
   */
  private void handleError(Throwable throwable) {
    view.hideKeyboard();
    ApiException apiException = ApiException.wrap(throwable);
    switch (apiException.getCode()) {
      case 380006:
        view.showObsoleteDialogWithText(view.getString(R.string.order_is_obsoleted));
        break;
      case 380008:
        view.showObsoleteDialogWithText(view.getString(R.string.invalid_order_lock_hint));
        break;
      case 380007:
        view.showObsoleteDialogWithText(view.getString(R.string.stock_order_is_over_time_three_month));
        break;
      case 380003:
      case 380014:
        TaskDispatcher.getInstance().post(new StockManager.CartSnapshot(null));
        view.showObsoleteDialogWithText(apiException.getMsg());
        break;

      case 380004:
      case 380082:
        TaskDispatcher.getInstance().post(new StockManager.ProductEvent(1, 0L));
        view.showObsoleteDialogWithText(apiException.getMsg());
        break;
      case 380015:
        // Passing null skips onShoppingCartLoaded, so only the supplier trades are refreshed while
        // the dialog shows.
        loadSupplierTradeCollect(null);
        view.showObsoleteDialog(apiException.getMsg(), false);
        break;
      default:
        break;
    }
  }

  /**
   * Sends a new stock order; on success the pay type (when something was paid) and the request's
   * stock status are saved locally before the view gets the saved order, and on failure
   * handleError decides what the user sees.
   */
  public void submitStockOrder(final AddOrUpdateStockOrderRequest request) {
    view.showErrorCode(R.string.loading);
    addDisposable2(
        dataManager.getSyncManager().submitStockOrder(request, new Callback<AddStockOrderResp>() {
          @Override
          public void onSuccess(AddStockOrderResp response) {
            savePayType(request);
            // updateStockOrder writes the same key the same way, so both paths leave the last
            // stock status stored.
            DataManager.getInstance().saveObject("local.stock.order.in.stock", request.stockStatus, false);
            view.hideKeyboard();
            view.onOrderSaved(response.stockOrder);
          }

          @Override
          public void onError(Throwable e) {
              handleError(e);
          }
        })
    );
  }

  /**
   * The request is not sent; it is only handed back to the view together with the check result.
   * The second amount argument is always 0L here, and a failed check only hides the keyboard, so
   * the view gets no result callback.
   */
  public void checkStockOrder(long maxAmount, final AddOrUpdateStockOrderRequest request) {
    view.showToast("");
    addDisposable2(
        dataManager.getSyncManager().checkHavePurchasePrice2(maxAmount, 0L, new Callback<CheckStockOrderResp>() {
          @Override
          public void onSuccess(CheckStockOrderResp response) {
            view.hideKeyboard();
            view.onCheckStockOrderResult(response, request);
          }

          @Override
          public void onError(Throwable e) {
            view.hideKeyboard();
          }
        })
    );
  }

  /**
   * index is echoed back to onCustomFlowTypesLoaded so the view can match the result to the call
   * that asked for it; errors only hide the keyboard.
   */
  public void loadCustomFlowTypes(final int index) {
    view.showToast("");
    addDisposable2(
        dataManager.getProductManager().getFlowTypeList(2, new Callback<List<CustomFlowType>>() {
          @Override
          public void onSuccess(List<CustomFlowType> response) {
            view.hideKeyboard();
            view.onCustomFlowTypesLoaded(response, index);
          }

          @Override
          public void onError(Throwable e) {
            view.hideKeyboard();
          }
        })
    );
  }

  /**
   * isShowProgress guards both the start indicator and the matching hideKeyboard, so a silent load
   * never calls hideKeyboard; isLoadPaid passes through unchanged to onPayTypesLoaded, and errors
   * are dropped apart from that hide.
   */
  public void loadPayTypes(final boolean isShowProgress, final int isLoadPaid) {
    if (isShowProgress) {
      view.showToast("");
    }
    addDisposable2(
        dataManager.getSaleManager().loadPayTypes(true, new Callback<List<PayType>>() {
          @Override
          public void onSuccess(List<PayType> response) {
            if (isShowProgress) {
              view.hideKeyboard();
            }
            view.onPayTypesLoaded(response, isLoadPaid);
          }

          @Override
          public void onError(Throwable e) {
            if (isShowProgress) {
              view.hideKeyboard();
            }
          }
        })
    );
  }

  /**
   * Runs synchronously on the caller's thread, unlike the other loaders, and returns the filtered
   * list directly.
   */
  public List<Warehouse> getWarehouses() {
    List<Warehouse> warehouses = dataManager.getSaleManager().getWarehouses(true);
    return dataManager.getSaleManager().filterWarehousesByStatus(warehouses, 4);
  }

  /**
   * Copies the cart before resetting it so the order id survives the reset; the void request is
   * only sent after the reset succeeds, and a failure at either step goes to handleError, so a
   * failed reset means obsoleteStockOrder is never called.
   */
  public void voidOrder() {
    view.showErrorCode(R.string.saving);
    final StockShoppingCart shoppingCart = dataManager.getSyncManager().copyShoppingCart();
    addDisposable2(
        dataManager.getSyncManager().resetShoppingCart(new Callback<StockShoppingCart>() {
          @Override
          public void onSuccess(StockShoppingCart response) {
            addDisposable2(
                dataManager.getSyncManager().obsoleteStockOrder(shoppingCart.orderId, new Callback<VoidResp>() {
                  @Override
                  public void onSuccess(VoidResp result) {
                    view.hideKeyboard();
                    view.onSaveSucceed();
                  }

                  @Override
                  public void onError(Throwable e) {
                      handleError(e);
                  }
                })
            );
          }

          @Override
          public void onError(Throwable e) {
              handleError(e);
          }
        })
    );
  }

  /**
   * Only resets the cart; success is reported through the same onSaveSucceed that voidOrder uses.
   */
  public void refreshCart() {
    view.showErrorCode(R.string.loading);
    addDisposable2(
        dataManager.getSyncManager().resetShoppingCart(new Callback<StockShoppingCart>() {

          @Override
          public void onSuccess(StockShoppingCart response) {
            view.hideKeyboard();
            view.onSaveSucceed();
          }

          @Override
          public void onError(Throwable e) {
            view.hideKeyboard();
            // On failure the view gets onCartResetFailed instead of being shown an error.
            view.onCartResetFailed();
          }
        })
    );
  }

  /**
   * Mirrors submitStockOrder but sends the request through inStock, with identical success
   * handling and error routing.
   */
  public void updateStockOrder(final AddOrUpdateStockOrderRequest request) {
    view.showErrorCode(R.string.loading);
    addDisposable2(
        dataManager.getSyncManager().inStock(request, new Callback<AddStockOrderResp>() {
          @Override
          public void onSuccess(AddStockOrderResp response) {
            savePayType(request);
            DataManager.getInstance().saveObject("local.stock.order.in.stock", request.stockStatus, false);
            view.hideKeyboard();
            view.onOrderSaved(response.stockOrder);
          }

          @Override
          public void onError(Throwable e) {
            handleError(e);
          }
        })
    );
  }

  /**
   * Both success branches end with onShoppingCartLoaded followed by onSupplierTradeLoaded: a
   * default-supplier cart gets null trades at once, otherwise loadSupplierTradeCollect fetches the
   * trades and sends both.
   */
  public void checkDefaultSupplier() {
    view.showErrorCode(R.string.loading);
    addDisposable2(
        dataManager.getSyncManager().fetchShoppingCart(new Callback<StockShoppingCart>() {

          @Override
          public void onSuccess(StockShoppingCart response) {
            if (response.isDefaultSupplier()) {
              view.hideKeyboard();
              view.onShoppingCartLoaded(response);
              view.onSupplierTradeLoaded(null);
            } else {
              loadSupplierTradeCollect(response);
            }
          }

          @Override
          public void onError(Throwable e) {
            view.hideKeyboard();
            view.onLoadDataError();
          }
        })
    );
  }

  /**
   * Saves only the id and name of the pay type, and only when a request exists and its
   * realPayAmount is non-zero; an unpaid order leaves any previously saved pay type in place.
   */
  private void savePayType(AddOrUpdateStockOrderRequest request) {
    if (request != null && request.realPayAmount != 0) {
      PayType realPayType = new PayType();
      realPayType.payTypeId = request.payTypeId;
      realPayType.payTypeName = request.payTypeName;
      DataManager.getInstance().saveObject("local.stock.pay.type", realPayType, false);
    }
  }

  /**
   * 加载员工列表，并选中与当前员工 ID 相同的员工
   */
  public void loadStaffs(long warehouseId) {
    addDisposable2(
        dataManager.getSaleManager().loadWarehouseStaffs(warehouseId, new Callback<List<Staff>>() {
          @Override
          public void onSuccess(List<Staff> response) {
            // 按角色排序
            Collections.sort(response, (role1, role2) -> Integer.compare(role1.role, role2.role));
            // The sort reorders the received list in place by ascending role, e.g. roles 3, 1, 2
            // become 1, 2, 3. At most one entry is marked, the first whose staffId equals the
            // current staff id; with no match the list goes to the view with nothing chosen.
            if (!response.isEmpty()) {
              for (Staff staffItem : response) {
                if (staffItem.staffId == DIProvider.getStaffManager().getStaffId()) {
                  staffItem.choose = true;
                  break;
                }
              }
            }
            view.onStaffsLoaded(response);
          }

          @Override
          public void onError(Throwable e) {
            view.onLoadDataError();
          }
        })
    );
  }

  /**
   * 加载支付方式，默认选中第一个
   */
  public void loadDefaultPayType() {
    addDisposable2(
        dataManager.getSaleManager().loadPayTypes(true, new Callback<List<PayType>>() {
          @Override
          public void onSuccess(List<PayType> result) {
            // An empty list reaches onPayTypeListLoaded unchanged with nothing chosen; unlike
            // loadPayTypes, no progress is shown and errors go to onLoadDataError.
            if (!result.isEmpty()) {
              result.get(0).choose = true;
            }
            view.onPayTypeListLoaded(result);
          }

          @Override
          public void onError(Throwable e) {
            view.onLoadDataError();
          }
        })
    );
  }

  /**
   * 暂存商品备注
   */
  public void saveProductRemark(String saleProductRemark) {
    // Uses addRecentItem under its own key, not saveObject like the other local writes in this
    // class.
    DataManager.getInstance().addRecentItem("local.stock.order.checkout.productRemark", saleProductRemark, false);
  }
}
