/*
 * Drives the stock order placing screen: it loads a product or stock cart line, saves or deletes
 * cart lines, finds products by barcode and fetches the line's index. Every result goes to the
 * attached StockOrderPlacingActivity. All requests go through managers taken from the injected
 * ManagerRegistry, and each returned handle is registered with addDisposable2. Apart from that
 * registry, it keeps no state of its own.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.UpdateStockOrderProductResp;

import javax.inject.Inject;

public class StockOrderPlacingPresenter
    extends BasePresenter<StockOrderPlacingActivity> {
  @Inject
  ManagerRegistry apiManager;

  @Inject
  public StockOrderPlacingPresenter() {
  }

  public void loadProduct(long productId, boolean isExtend) {
    view.showErrorCode(R.string.loading);
    // A plain product comes from the customer manager without filtering, while an existing cart
    // line is refreshed through the sync manager. Either failure closes the activity.
    if (!isExtend) {
      addDisposable2(apiManager.getCustomerManager().loadProductNoFilter(productId, new Callback<Product>() {
        @Override
        public void onSuccess(Product product) {
          view.updateProduct(product);
        }

        @Override
        public void onError(Throwable throwable) {
          view.closeActivity();
        }
      }));
    } else {
      addDisposable2(apiManager.getSyncManager().refreshShoppingCartProduct(productId, new Callback<ProductExtend>() {
        @Override
        public void onSuccess(ProductExtend productExtend) {
          view.onProductLoaded(productExtend);
        }

        @Override
        public void onError(Throwable throwable) {
          view.closeActivity();
        }
      }));
    }
  }

  public void saveProduct(ProductExtend productExtend, ProductExtend original, String remark) {
    view.showErrorCode(R.string.saving);
    // Copies the view's exclude-cost checkbox into the line as 1 or 0 before sending, so the
    // request reflects the screen rather than the loaded value.
    productExtend.stockOrderProduct.excludeCost = view.isExcludeCostChecked() ? 1 : 0;
    addDisposable2(apiManager.getSyncManager().updateShoppingCartProduct(productExtend, new Callback<UpdateStockOrderProductResp>() {
      @Override
      public void onSuccess(UpdateStockOrderProductResp updateOrderProductResp) {
        view.onSaveFinished(false, original, remark);
      }

      @Override
      public void onError(Throwable throwable) {
        view.freezeOrderForm();
        view.hideKeyboard();
        ApiException exception = ApiException.wrap(throwable);
        // Code 380004 posts a ProductEvent(1, 0L) and then falls through to show the dialog, as
        // 380005 does. Any other code shows nothing beyond freezing the form and hiding the
        // keyboard.
        switch (exception.getCode()) {
          case 380004:
            TaskDispatcher.getInstance().post(new StockManager.ProductEvent(1, 0L));
          case 380005:
            view.showErrorDialog(exception.getMsg());
            break;
          default:
            break;
        }
      }
    }));
  }

  public void saveProductRemark(String remark) {
    DataManager.getInstance().addRecentItem("local.stock.order.placing.productRemark", remark, false);
  }

  public void deleteProduct(ProductExtend productExtend) {
    view.showErrorCode(R.string.saving);
    addDisposable2(apiManager.getSyncManager().deleteShoppingCartProduct(productExtend.stockOrderProduct.stockOrderProductId,
        new Callback<StockShoppingCart>() {
          @Override
          public void onSuccess(StockShoppingCart stockShoppingCart) {
            view.onSaveFinished(true, null, null);
          }

          @Override
          public void onError(Throwable throwable) {
            view.hideKeyboard();
            // Passes null rather than the error's message, unlike saveProduct.
            view.showErrorDialog(null);
          }
        }));
  }

  /**
   * Deletes a cart line by its id. Quietly (after the units were reset) the screen stays open;
   * otherwise it closes as after a save.
   */
  public void deleteProductById(long stockOrderProductId, boolean quiet) {
    // No loading indicator is shown here, unlike deleteProduct, so a quiet delete leaves the
    // screen unchanged on success.
    addDisposable2(apiManager.getSyncManager().deleteShoppingCartProduct(stockOrderProductId,
        new Callback<StockShoppingCart>() {
          @Override
          public void onSuccess(StockShoppingCart stockShoppingCart) {
            if (!quiet) {
              view.onSaveFinished(true, null, null);
            }
          }

          @Override
          public void onError(Throwable throwable) {
            view.hideKeyboard();
            view.showErrorDialog(null);
          }
        }));
  }

  public void loadQuantity(long productId) {
    addDisposable2(apiManager.getSyncManager().getStockShoppingCartProductIndex2(productId, new Callback<Integer>() {
      @Override
      public void onSuccess(Integer quantity) {
        view.setProductIndex(quantity);
      }

      // Errors are ignored, and the view keeps its previous index.
      @Override
      public void onError(Throwable throwable) {
      }
    }));
  }

  public void loadProductByCode(final String code) {
    view.showErrorCode(R.string.loading);
    // Passes 2 as the second argument where OrderPlacingPresenter passes 1. The scanned code is
    // returned to the view alongside the product.
    addDisposable2(apiManager.getCustomerManager().searchProductByBarcode2(code, 2, new Callback<ProductExtend>() {
      @Override
      public void onSuccess(ProductExtend productExtend) {
        view.hideKeyboard();
        view.onSubmitOrder(productExtend, code);
      }

      @Override
      public void onError(Throwable throwable) {
        view.freezeOrderForm();
        view.hideKeyboard();
      }
    }));
  }
}
