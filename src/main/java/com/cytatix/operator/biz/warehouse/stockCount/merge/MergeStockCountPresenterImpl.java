/*
 * Loads the paged products of the selected stock-count sheets, opens the detail of a single
 * product, and confirms the merge, reporting each outcome to MergeStockCountView. Network calls go
 * through StockManager, and their disposables are registered with addDisposable2. The request
 * object and the pager registration are set up on the first product load and reused after that;
 * onDestroy removes the registration.
 */
package com.cytatix.operator.biz.warehouse.stockCount.merge;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.ConfirmMergeInventoryReq;
import com.cytatix.operator.remote.model.request.MergeInventoryProductPageRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MergeStockCountPresenterImpl extends BasePresenter<MergeStockCountView>
    implements MergeStockCountPresenter{

  @Inject
  StockManager inventoryManager;

  /**
   * One instance for the presenter's lifetime; its sheet ids are overwritten on every load.
   */
  private final MergeInventoryProductPageRequest pageRequest = new MergeInventoryProductPageRequest();
  private ViewOption<InventoryProduct> productPage;
  private PageLoader<InventoryProduct> productLoader;

  @Inject
  MergeStockCountPresenterImpl() {
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // productPage is set only by the first loadProducts, so removal is skipped when nothing was
    // registered.
    if (productPage != null) {
      productLoader.delViewOption(productPage);
    }
  }

  public void confirmMerge(List<Long> sheetIds) {
    // Shows the saving message while the request runs; both callbacks call hideKeyboard when it
    // completes.
    view.showErrorCode(R.string.being_saved);
    ConfirmMergeInventoryReq req = new ConfirmMergeInventoryReq();
    req.sheetIds = sheetIds;
    addDisposable2(inventoryManager.confirmMergeInventory2(req, new Callback<VoidResp>() {
      @Override
      public void onSuccess(VoidResp voidResp) {
        view.hideKeyboard();
        view.onMergeSuccess();
      }
      @Override
      public void onError(Throwable e) {
        view.hideKeyboard();
      }
    }));
  }

  public void loadProducts(List<Long> sheetIds, boolean isFirst) {
    pageRequest.sheetIds = sheetIds;
    // The pager and its callback are registered on the first call only; later calls just ask the
    // existing pager for a reload or the next page.
    if (productLoader == null) {
      productLoader = inventoryManager.getInventoryProductPager();
      productPage = productLoader.addViewOption(pageRequest, new Callback<ViewOption<InventoryProduct>>() {
        @Override
        public void onSuccess(ViewOption<InventoryProduct> productOp) {
          view.showProducts(productOp.data, productOp.total, isFirst, productOp.getHasMore());
        }
        @Override
        public void onError(Throwable e) {
          view.stopRefreshing();
          // Every error stops the refresh indicators, but only this error code also calls
          // hideLoading.
          if (ApiException.wrap(e).getCode() == 380137){
            view.hideLoading();
          }
        }
      });
    }

    // true calls reloadCurrent for a refresh; false fetches the next page.
    if (isFirst) {
      addDisposable2(productLoader.reloadCurrent());
    } else {
      addDisposable2(productLoader.loadNextPage());
    }
  }

  public void loadProductDetail(long stockInventorySheetId, long stockInventorySheetProductId) {
    // Shows the loading message until the detail request ends, with either outcome.
    view.showErrorCode(R.string.loading);
    addDisposable2(inventoryManager.getInventoryProductDetail(stockInventorySheetId, stockInventorySheetProductId,
        new Callback<InventoryProduct>() {
      @Override
      public void onSuccess(InventoryProduct data) {
        view.hideKeyboard();
        view.showProductDetail(data);
      }
      @Override
      public void onError(Throwable e) {
        view.hideKeyboard();
      }
    }));
  }
}
