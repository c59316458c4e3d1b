/*
 * Drives the order placing screen: it loads a product or cart line, checks for a repeated draft,
 * saves or deletes the cart line, and builds warehouse stock labels, reporting each outcome to the
 * attached OrderPlacingActivity. Requests go through the injected managers with Callback objects,
 * and each handle is registered with addDisposable2. attachView must run first, because it creates
 * the RepeatDraftChecker used by checkAndSaveProduct, the save callbacks, submitOrder and
 * cancelEditing. A save runs as checkAndSaveProduct, then the checker's proceed callback, then
 * saveOrderProduct.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import android.text.TextUtils;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.common.order.RepeatDraftChecker;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.ProdWorkOrderLastSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.utils.ToastUtil;

import app.config.AppConfig;

import java.util.List;

import javax.inject.Inject;

public class OrderPlacingPresenter extends BasePresenter<OrderPlacingActivity> {
  @Inject
  ProductManager productApi;
  @Inject
  OrderManager orderApi;
  @Inject
  CorporationManager warehouseManager;
  @Inject
  StockFlagChecker settingsManager;
  @Inject
  StockManager workOrderApi;

  /**
   * Null until attachView runs. Each attach replaces it with a helper bound to that view's
   * onItemsLoaded.
   */
  private RepeatDraftChecker orderHelper;

  @Inject
  public OrderPlacingPresenter() {
  }

  @Override
  public void attachView(final OrderPlacingActivity view) {
    super.attachView(view);
    orderHelper = new RepeatDraftChecker(orderApi, warehouseManager, view::onItemsLoaded);
  }

  @Override
  public void onDestroy() {
    // Covers the case where the presenter is destroyed without ever having been attached.
    if (orderHelper != null) {
      orderHelper.reset();
    }
    super.onDestroy();
  }

  public void loadProduct(long productId, boolean isExtend, long customerId) {
    view.showToast("");
    // isExtend chooses between refreshing an existing cart line (ProductExtend) and loading the
    // plain product for this customer. In both branches a null result or an error sends the view
    // back.
    if (isExtend) {
      addDisposable2(orderApi.refreshCartProduct(productId, customerId, new Callback<ProductExtend>() {
        @Override
        public void onSuccess(ProductExtend productExtend) {
          view.hideKeyboard();
          if (productExtend == null) {
            view.goBack();
          } else {
            view.setProductExtend(productExtend);
          }
        }

        @Override
        public void onError(Throwable throwable) {
          view.hideKeyboard();
          view.goBack();
        }
      }));
    } else {
      addDisposable2(productApi.loadProductWithCustomer(productId, customerId, new Callback<Product>() {
        @Override
        public void onSuccess(Product product) {
          view.hideKeyboard();
          if (product == null) {
            view.goBack();
          } else {
            view.setProduct(product);
          }
        }

        @Override
        public void onError(Throwable throwable) {
          view.hideKeyboard();
          String message = ApiException.wrap(throwable).getMsg();
          // Only this exact message text adds the product-info-changed toast, and every error
          // still ends in goBack.
          if (message.equals("Index: 1, Size: 1")) {
            ToastUtil.showShortToast(R.string.product_info_change);
          }
          view.goBack();
        }
      }));
    }
  }

  private void saveOrderProduct(ProductExtend product, ProductExtend original, String tag, String remark) {
    if (view == null) { // 当页面已销毁的情况下，对page里面的操作均无效
      return;
    }
    view.showErrorCode(R.string.saving);
    // Reset before the update request, so the saved line is sent with conflictStatus 0.
    product.saleProduct.conflictStatus = 0;
    // A null remark becomes an empty string, so the preference written below never stores null.
    if (TextUtils.isEmpty(remark)) {
      remark = "";
    }

    if (!TextUtils.isEmpty(remark)) {
      saveProductRemark(remark);
    }
    // Written even when empty, so an empty remark overwrites the last remembered one.
    SpUtil.getDefaultPreferences().edit().putString("order_placing_last_remark", remark).apply();

    addDisposable2(orderApi.updateCartProduct(product, new Callback<UpdateOrderProductResp>() {
      @Override
      public void onSuccess(UpdateOrderProductResp resp) {
        // Both outcomes clear the checker's pending state before touching the view.
        orderHelper.clearPending();
        view.saveOrder(false, original, tag);
      }

      @Override
      public void onError(Throwable throwable) {
        orderHelper.clearPending();
        view.showProgress();
        view.onSaveCancelled();
        ApiException apiException = ApiException.wrap(throwable);
        // Only code 210076 posts an empty CartSnapshot and backs out of the screen. Other codes
        // stop after showProgress and onSaveCancelled.
        if (apiException.getCode() == 210076) {
          TaskDispatcher.getInstance().post(new OrderManager.CartSnapshot(null));
          view.onBackPressed();
        }
      }
    }));
  }

  /**
   * Returns the warehouse list with stock-labelled names; when branches are off, the list from
   * getWarehouses(true) comes back untouched. stock holds the totals for the all-warehouses row:
   * stock[0] feeds the main figure and stock[2] the auxiliary one, and with the available flag on,
   * stock[1] and stock[3] are subtracted from them. Example: stock {10, 3, 5, 1} with both flags
   * on gives 7 and 4.
   */
  public List<Warehouse> getWarehouseStocks(ProductExtend productExtend, double[] stock, int qtyScale) {
    Product pro = productExtend.product;
    List<Warehouse> warehouses = warehouseManager.getWarehouses(true);
    if (warehouseManager.isBranchEnabled()) {
      boolean auxEnabled = CorpSettingUtils.isAuxiliaryUnitEnabled(pro);
      boolean availableEnabled = settingsManager.isAvailableStockFlag1Enabled();
      // 全仓库
      Warehouse warehouse = new Warehouse();
      // Id 0 marks the all-warehouses row, which is inserted at index 0 after the loop.
      warehouse.warehouseId = 0;
      String txtWarehouse = AppConfig.getInstance().getResources().getString(R.string.all_warehouse);
      String available = "";
      if (availableEnabled) {
        available = AppConfig.getInstance().getResources().getString(R.string.available);
        txtWarehouse = String.format("%s(%s)", txtWarehouse, available);
      }
      String strStockAux = "";
      if (auxEnabled) {
        double stockAux = availableEnabled ? stock[2] - stock[3] : stock[2];
        strStockAux = String.format("(%s%s)", NumberFormatUtils.format(stockAux, qtyScale), productExtend.product.auxiliaryUnitName);
      }
      String strStock = ProductUtils.formatProductQuantity(availableEnabled ? stock[0] - stock[1] : stock[0], productExtend.product, qtyScale);
      warehouse.warehouseName = String.format("%s:  %s%s", txtWarehouse, strStock, strStockAux);

      // Each real warehouse's name and warehouseStock are overwritten in place, and
      // warehouseNameOriginal keeps the plain name.
      for (Warehouse w : warehouses) {
        double stk = 0, aux = 0, lockingStk = 0, lockingAux = 0;
        // 计算仓库库存
        for (ProductSkuModel sku : productExtend.product.productSkuModels) {
          for (ProductSkuModel.Stocks s : sku.stocks) {
            // For each SKU, only the first stock entry with this warehouse's id is counted, then
            // the inner loop breaks. Example: two SKUs holding 4 and 6, with locks 1 and 2, give
            // stk 10 and lockingStk 3, so the label shows 7 when available stock is on.
            if (w.warehouseId != s.warehouseId) {
              continue;
            }
            stk = DoubleUtil.add2(stk, s.stock);
            lockingStk = DoubleUtil.add2(lockingStk, s.lockStock);
            if (auxEnabled) {
              aux = DoubleUtil.add2(aux, s.auxiliaryStock);
              lockingAux = DoubleUtil.add2(lockingAux, s.lockAuxiliaryStock);
            }
            break;
          }
        }
        txtWarehouse = w.warehouseName;
        String strAux = "";
        if (availableEnabled) {
          txtWarehouse = String.format("%s(%s)", txtWarehouse, available);
        }

        if (auxEnabled) {
          double tmpAux = availableEnabled ? aux - lockingAux : aux;
          strAux = String.format("(%s%s)", NumberFormatUtils.format(tmpAux, qtyScale), productExtend.product.auxiliaryUnitName);
        }

        // warehouseStock gets the same value used in the label, net of locked stock when the
        // available flag is on.
        stk = availableEnabled ? stk - lockingStk : stk;
        w.warehouseStock = stk;
        w.warehouseNameOriginal = w.warehouseName;
        strStock = ProductUtils.formatProductQuantity(stk, productExtend.product, qtyScale);
        w.warehouseName = String.format("%s:  %s%s", txtWarehouse, strStock, strAux);
      }
      warehouses.add(0, warehouse);
    }

    return warehouses;
  }

  public void checkAndSaveProduct(final ProductExtend product, final ProductExtend original, final String tag, final String remarks) {
    if (view == null) { // 当页面已销毁的情况下，对page里面的操作均无效
      return;
    }
    view.showErrorCode(R.string.saving);
    // The save happens only through the checker's proceed callback; its cancel path calls
    // onCheckCancelled instead.
    addDisposable2(orderHelper
        .checkRepeatDraft(
            product,
            () -> saveProductAfterCheck(product, original, tag, remarks),
            this::onCheckCancelled)
    );
  }

  private void onCheckCancelled() {
    view.hideKeyboard();
    view.onSaveError();
  }

  public void submitOrder() {
    orderHelper.onItemsDelivered();
  }

  private void saveProductAfterCheck(ProductExtend product, ProductExtend original, String tag, String remark) {
    saveOrderProduct(product, original, tag, remark);
  }

  public void cancelEditing() {
    // Needs attachView to have run, because orderHelper is dereferenced here without a null check.
    orderHelper.cancelPending();
    view.hideKeyboard();
  }

  public void saveProductRemark(String remark) {
    // Remarks go under their own recent-items key, separate from the key
    // StockOrderPlacingPresenter uses.
    DataManager.getInstance().addRecentItem("local.order.placing.productRemark", remark, false);
  }

  public void deleteSaleProduct(ProductExtend productExtend) {
    view.showErrorCode(R.string.saving);
    // Success reports saveOrder(true, null, null). On error, only code 210111 shows a dialog with
    // the server message; other codes just hide the keyboard.
    addDisposable2(orderApi.deleteCartProduct(productExtend.saleProduct.saleProductId, new Callback<UpdateOrderProductResp>() {
      @Override
      public void onSuccess(UpdateOrderProductResp product) {
        view.saveOrder(true, null, null);
      }

      @Override
      public void onError(Throwable throwable) {
        view.hideKeyboard();
        ApiException exception = ApiException.wrap(throwable);
        switch (exception.getCode()) {
          case 210111:
            view.showErrorDialog(exception.getMsg());
            break;
          default:
            break;
        }
      }
    }));
  }

  public void loadProductByBarcode(final String code) {
    view.showErrorCode(R.string.loading);
    // Passes 1 as the second argument where StockOrderPlacingPresenter passes 2. The scanned code
    // is handed back to the view together with the result.
    addDisposable2(productApi.searchProductByBarcode2(code, 1, new Callback<ProductExtend>() {
      @Override
      public void onSuccess(ProductExtend productExtend) {
        view.hideKeyboard();
        view.onDraftCreated(productExtend, code);
      }

      @Override
      public void onError(Throwable throwable) {
        view.showProgress();
        view.hideKeyboard();
      }
    }));
  }

  public void loadCartCount(long productId) {
    addDisposable2(orderApi.getShoppingCartProductIndex2(productId, new Callback<Integer>() {
      @Override
      public void onSuccess(Integer quantity) {
        view.setProductIndex(quantity);
      }

      // Errors are ignored, so the view keeps whatever index it showed before.
      @Override
      public void onError(Throwable throwable) {
      }
    }));
  }

  public void loadLastSkus(long productId, long customerId) {
    // customerId is not sent with the request. It is only passed through to the view, which gets a
    // null list on error.
    addDisposable2(workOrderApi.getProductLastWorkOrderSku2(productId, new Callback<List<ProdWorkOrderLastSku>>() {
      @Override
      public void onSuccess(List<ProdWorkOrderLastSku> prodWorkOrderLastSkuList) {
        view.showLastWorkOrder(productId, customerId, prodWorkOrderLastSkuList);
      }

      @Override
      public void onError(Throwable throwable) {
        view.showLastWorkOrder(productId, customerId, null);
      }
    }));
  }

  public void clearDraftOrder(long productId) {
    // Both callbacks ignore the outcome, so the view is never told whether the call succeeded.
    addDisposable2(productApi.repairProductStock2(productId, new Callback<ApiVoidResp>() {
      @Override
      public void onSuccess(ApiVoidResp apiVoidResp) {
        // do nothing
      }

      @Override
      public void onError(Throwable throwable) {

      }
    }));
  }
}
