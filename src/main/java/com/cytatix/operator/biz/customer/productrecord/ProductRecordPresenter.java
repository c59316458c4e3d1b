/*
 * Drives a paged product-record list for a fragment: it loads pages, passes totals to the view,
 * and keeps rows in step with cart changes. Either load method creates one shared pager and page
 * view option on first use, then reloads the first page or fetches the next, registering each
 * request as a disposable. attachView must run before cart edits, because it builds the
 * repeat-draft checker and registers for EventBus cart events. onDestroy releases the checker, the
 * view option and that registration. Cart events update the matching row in place, and failures of
 * sale and stock cart edits are reported back to the view.
 */
package com.cytatix.operator.biz.customer.productrecord;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;

import android.content.res.Resources;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangeUtils;
import com.cytatix.operator.common.order.RepeatDraftChecker;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.ProductRecordPageRequest;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.remote.model.response.UpdateStockOrderProductResp;
import com.cytatix.operator.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import menu.SummaryItem;

public class ProductRecordPresenter extends BasePresenter<ProductRecordFragment> {

  /**
   * View option registered with pageCall; its data list holds the rows that the cart event
   * handlers search by index.
   */
  private ViewOption<ProductExtend> productPage;
  private PageLoader<ProductExtend> pageCall;
  private RepeatDraftChecker orderHelper;

  @Inject
  ProductRecordPresenter() {
  }

  /**
   * Builds six placeholder summary rows with zero values, labelled from app resources; the last
   * label joins the total and aux strings in the form "total(aux)".
   */
  public List<SummaryItem> getSummaryItems() {
    List<SummaryItem> items = new ArrayList<>();
    Resources resources = KpApp.getAppResources();
    items.add(new SummaryItem(resources.getString(R.string.product_type), 0.0));
    items.add(new SummaryItem(resources.getString(R.string.assemble_quantity), 0.0));
    items.add(new SummaryItem(resources.getString(R.string.total), 0.0));
    items.add(new SummaryItem(resources.getString(R.string.bulk_quantity), 0.0));
    items.add(new SummaryItem(resources.getString(R.string.order_total_money), 0.0));
    items.add(
        new SummaryItem(String.format("%s(%s)", resources.getString(R.string.total), resources

            .getString(R.string.aux)), 0.0));
    return items;
  }

  public void loadProducts(ProductRecordPageRequest request, boolean reload) {
    // Only the first call creates the pager and registers the callback, so whichever load method
    // runs first fixes the pager and the extend keys for every later load, and request is only
    // read then.
    if (pageCall == null) {
      pageCall = DIProvider.getShopManager().getCustomerManager().getRecordPager(1);

      productPage = pageCall.addViewOption(request, new Callback<ViewOption<ProductExtend>>() {
        @Override
        public void onSuccess(ViewOption<ProductExtend> data) {

          // Each total is a named extend value on the page result and goes to showRecords together
          // with the rows, the row count and the has-more flag.
          double productTotal = data.getExtendDouble("totalCount");
          double orderTotal = data.getExtendDouble("totalSaleAmount");
          double pieceCountTotal = data.getExtendDouble("totalSaleCount");
          double totalBulkQuantity = data.getExtendDouble("totalBulkQuantity");
          double totalAssembleQuantity = data.getExtendDouble("totalAssembleQuantity");
          double totalAux = data.getExtendDouble("totalAuxiliaryQuantity");

          view.showRecords(data.data, data.total, productTotal, orderTotal, pieceCountTotal,
              totalBulkQuantity, totalAssembleQuantity, totalAux, data.getHasMore());
        }

        @Override
        public void onError(Throwable e) {
          if (view != null) {
            view.finishRefreshAndLoad();
          }
        }
      });
    }
    // reload restarts productPage from the first page; otherwise the pager fetches its next page.
    // Either request is registered through addDisposable2.
    if (reload) {
      addDisposable2(pageCall.reloadFirst(productPage));
    } else {
      addDisposable2(pageCall.loadNextPage());
    }
  }

  /**
   * Same flow as loadProducts, but requests record pager 2 and reads the recent-purchase amount
   * and quantity totals in place of the sale totals.
   */
  public void loadRecentPurchaseProducts(ProductRecordPageRequest request, boolean reload) {
    if (pageCall == null) {
      pageCall = DIProvider.getShopManager().getCustomerManager().getRecordPager
          (2);
      productPage = pageCall.addViewOption(request, new Callback<ViewOption<ProductExtend>>() {
        @Override
        public void onSuccess(ViewOption<ProductExtend> data) {
          double productTotal = data.getExtendDouble("totalCount");
          double orderTotalAmount = data.getExtendDouble("totalRecentPurchaseAmount");
          double orderTotalQuantity = data.getExtendDouble("totalRecentPurchaseQuantity");
          double totalBulkQuantity = data.getExtendDouble("totalBulkQuantity");
          double totalAssembleQuantity = data.getExtendDouble("totalAssembleQuantity");
          double auxQuantity = data.getExtendDouble("totalAuxiliaryQuantity");

          view.showRecords(data.data, data.total, productTotal, orderTotalAmount,
              orderTotalQuantity,
              totalBulkQuantity, totalAssembleQuantity, auxQuantity, data.getHasMore());
        }

        @Override
        public void onError(Throwable e) {
          view.finishRefreshAndLoad();
        }
      });
    }
    if (reload) {
      addDisposable2(pageCall.reloadFirst(productPage));
    } else {
      addDisposable2(pageCall.loadNextPage());
    }
  }

  @Override
  public void attachView(ProductRecordFragment view) {
    super.attachView(view);
    // The checker gets the purchase and sale managers and calls view.onItemsLoaded;
    // updateOrderProductWithConfirm, pauseOrderHelper and resumeOrderHelper all use it.
    orderHelper = new RepeatDraftChecker(DIProvider.getShopManager().getPurchaseManager(), DIProvider
        .getShopManager().getSaleManager(), view::onItemsLoaded);
    EventBus.getDefault().register(this);
  }

  /**
   * Without the checked permission the list holds four date ranges; with it, two more are
   * appended.
   */
  public List<DateRangeItem> getDateTypes() {
    if (!PermissionUtils.hasOrderExtendPermission(16384L)) {
      return DateRangeUtils.createRangeItems(9, 14, 15, 11);
    } else {
      return DateRangeUtils.createRangeItems(9, 14, 15, 11, 12, 21);
    }
  }

  @Override
  public void onDestroy() {
    // The checker is reset before super.onDestroy; the view option is removed from the pager only
    // if a load created it, and the EventBus registration from attachView is dropped last.
    if (orderHelper != null) {
      orderHelper.reset();
    }
    super.onDestroy();
    if (productPage != null) {
      pageCall.delViewOption(productPage);
    }
    EventBus.getDefault().unregister(this);
  }

  @Subscribe
  public void onShoppingCartProductUpdate(OrderManager.CartProductEvent event) {
    // Scans the loaded rows in order and updates only the first match. Event type 3 matches by
    // sale product id and passes true to the view; other types match by product id and pass false.
    for (int i = 0; i < productPage.data.size(); i++) {
      ProductExtend productWrapper = productPage.data.get(i);
      if (event.type != 3) {
        if (productWrapper.product.productId == event.saleOrderData.productId) {
          view.updateSaleOrderItem(event.saleOrderData, i, false);
          break;
        }
      } else {
        if (productWrapper.saleProduct != null && productWrapper.saleProduct.saleProductId ==
            event.saleProductId) {
          view.updateSaleOrderItem(event.saleOrderData, i, true);
          break;
        }
      }
    }
  }

  @Subscribe
  public void onStockShoppingCartProductUpdate(StockManager.ProductEvent event) {
    // Same scan as the sale handler, for stock cart rows: type 3 matches by stock order product
    // id, and other types need a non-null product in the event and match by product id.
    for (int i = 0; i < productPage.data.size(); i++) {
      ProductExtend productWrapper = productPage.data.get(i);
      if (event.type != 3) {
        if (event.stockOrderProduct != null && productWrapper.product.productId == event
            .stockOrderProduct.productId) {
          view.updateStockOrderItem(event.stockOrderProduct, i, false);
          break;
        }
      } else {
        if (productWrapper.stockOrderProduct != null && productWrapper.stockOrderProduct
            .stockOrderProductId
            == event.stockOrderProductId) {
          view.updateStockOrderItem(event.stockOrderProduct, i, true);
          break;
        }
      }
    }
  }

  /**
   * Runs when the repeat-draft check lets the edit proceed.
   */
  private void confirmUpdateOrderProduct(int position, ProductExtend item) {
    updateOrderProduct(position, item);
  }

  /**
   * Runs when the repeat-draft check cancels the edit, redrawing the row at position.
   */
  private void cancelUpdateOrderProduct(int position) {
    view.refreshItem(position, false);
  }


  private void updateOrderProduct(int position, ProductExtend item) {
    addDisposable2(DIProvider.getShopManager().getPurchaseManager().updateCartProduct(item, new
        Callback<UpdateOrderProductResp>() {
          @Override
          public void onSuccess(UpdateOrderProductResp resp) {
            // Both outcomes clear the checker's pending state and hide the keyboard; a failure
            // also refreshes the row at position.
            orderHelper.clearPending();
            view.hideKeyboard();
          }

          @Override
          public void onError(Throwable e) {
            orderHelper.clearPending();
            view.hideKeyboard();
            view.refreshItem(position, false);
            ApiException ex = ApiException.wrap(e);
            // For this code a CartSnapshot with no cart is posted and loading is hidden. The
            // row was already restored above.
            if (ex.getCode() == 210076) {
              TaskDispatcher.getInstance().post(new OrderManager.CartSnapshot(null));
              view.hideLoading();
            }
          }
        }));
  }

  /**
   * Entry point for sale cart edits: the checker either continues to updateOrderProduct or cancels
   * and refreshes the row.
   */
  public void updateOrderProductWithConfirm(int position, ProductExtend item) {
    addDisposable2(orderHelper.checkRepeatDraft(item, () -> confirmUpdateOrderProduct(position,
        item), () -> cancelUpdateOrderProduct(position)));
  }

  public void updateStockOrderProduct(int position, ProductExtend item) {
    addDisposable2(
        DIProvider.getShopManager().getSyncManager().updateShoppingCartProduct(item, new Callback<UpdateStockOrderProductResp>() {
          @Override
          public void onError(Throwable e) {
            view.hideKeyboard();
            ApiException apiException = ApiException.wrap(e);
            // Code 380004 also posts a stock ProductEvent before the message, 380005 shows only
            // the message, and any other code refreshes the row at position instead of showing a
            // message.
            switch (apiException.getCode()) {
              case 380004:
                TaskDispatcher.getInstance().post(new StockManager.ProductEvent(1, 0L));
                // falls through to show the error message
              case 380005:
                view.showError(apiException.getMsg());
                break;
              default:
                view.refreshItem(position, false);
                break;
            }
          }

          @Override
          public void onSuccess(UpdateStockOrderProductResp data) {
            view.hideKeyboard();
          }
        }));
  }

  /**
   * Both pauseOrderHelper and resumeOrderHelper delegate to the checker created in attachView, so
   * they need attachView to have run first.
   */
  public void pauseOrderHelper() {
    orderHelper.cancelPending();
  }

  public void resumeOrderHelper() {
    orderHelper.onItemsDelivered();
  }
}
