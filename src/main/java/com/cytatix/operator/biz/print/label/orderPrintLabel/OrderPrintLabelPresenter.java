/*
 * Loads the products of one cart kind for label printing and sends the chosen labels to print.
 * loadProducts builds the pager and page request on its first call. On every call it then copies
 * the cart's current sort into the request and reloads the first page, delivering results through
 * showProducts. printLabels checks copies, printer and template, then after a warehouse choice
 * routes either to a server print request or to label generation, ending in onPrintSuccess or
 * showPrintedLabels.
 */
package com.cytatix.operator.biz.print.label.orderPrintLabel;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.print.label.LabelPrintDataCache;
import com.cytatix.operator.biz.print.label.LabelPrintHelper;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ShoppingCartRead;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.remote.model.request.ShoppingCartPageRequest;
import com.cytatix.operator.remote.model.request.StockShoppingCartPageRequest;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest;
import com.cytatix.operator.utils.ToastUtil;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 打印标签
 *
 */
public class OrderPrintLabelPresenter extends BasePresenter<OrderPrintLabelViewCallback> implements OrderPrintLabelView {
  // 商品分页数据
  private PageLoader<ProductExtend> productPager;
  /**
   * Registration handle returned by addViewOption; it is reused for every reload and removed again
   * in onDestroy.
   */
  private ViewOption<ProductExtend> productCall;
  /**
   * Set once by the first loadProducts; later calls change only the sort fields of this same
   * object.
   */
  private PageRequest pageRequest = null;

  @Inject
  OrderManager shoppingCartManager;
  @Inject
  PrintManager labelManager;
  @Inject
  StockManager stockShoppingCartManager;
  @Inject
  TransferManager transferCartManager;
  @Inject
  TransferShoppingCartPageRequest transferCartRequest;

  @Inject
  OrderPrintLabelPresenter() {
  }

  /**
   * 生成标签并打印
   *
   * @param selectedLabels 待生成的商品标签集合
   */
  private void printLabelsByServer(List<ProductLabel> selectedLabels, long timestamp) {
    LabelPrintTemplate localTemplate = labelManager.loadLabelLocalTemplate();
    // A custom local template skips generation and passes the selected labels straight to the view
    // with isPrintCode true. Otherwise the labels returned by the server are shown with
    // isPrintCode false.
    if (localTemplate.customType) {
      view.showPrintedLabels(selectedLabels, true, timestamp);
    } else {
      view.showToast("");
      addDisposable2(labelManager.generateLabels(selectedLabels, timestamp, new Callback<List<ProductLabel>>() {
        @Override
        public void onSuccess(List<ProductLabel> resp) {
          view.hideKeyboard();
          // 打印标签
          view.showPrintedLabels(resp, false, timestamp);
        }

        @Override
        public void onError(Throwable t) {
          view.hideKeyboard();
        }
      }));
    }
  }

  /**
   * 创建请求
   *
   * @param printLabelType 打印类型
   * @return 分页请求
   */
  private PageRequest createPageRequest(int printLabelType) {
    // Also assigns productPager as a side effect, so it must run before productPager is used. Type
    // 2 builds a stock cart request flagged for label printing, 1 a cart request, and 3 reuses the
    // injected transfer request; any other value returns null and leaves productPager as it was.
    PageRequest pageRequest = null;
    switch (printLabelType) {
      case 2: // 库存购物车
        productPager = stockShoppingCartManager.getCartProductPager();
        StockShoppingCartPageRequest stockShoppingCartPageRequest = new StockShoppingCartPageRequest();
        stockShoppingCartPageRequest.labelPrinting = true;
        pageRequest = stockShoppingCartPageRequest;
        break;
      case 1: // 购物车
        productPager = shoppingCartManager.getProductPager();
        pageRequest = new ShoppingCartPageRequest();
        pageRequest.viewAll = true;
        break;
      case 3: // 调拨购物车
        pageRequest = transferCartRequest;
        productPager = transferCartManager.getProductPager();
        break;
    }

    // viewAll is forced on for every kind, which also covers the stock and transfer requests.
    if (pageRequest != null) {
      pageRequest.viewAll = true;
    }
    return pageRequest;
  }

  /**
   * 按打印方式分发
   *
   * @param printType 为0时提交打印请求，否则生成标签后打印
   */
  private void dispatchPrint(int printType, List selectedLabels, long timestamp) {
    // printType comes from loadLabelSettingType, read in printLabels.
    if (printType == 0) {
      submitPrintLabels(selectedLabels, timestamp);
    } else {
      printLabelsByServer(selectedLabels, timestamp);
    }
  }

  /**
   * 提交标签打印请求
   *
   * @param selectedLabels 待打印的商品标签集合
   */
  private void submitPrintLabels(List<ProductLabel> selectedLabels, long timestamp) {
    view.showToast("");
    // Only success reports onPrintSuccess; both outcomes hide the keyboard.
    addDisposable2(labelManager.printProductLabels(selectedLabels, timestamp, new Callback<ApiVoidResp>() {
      @Override
      public void onSuccess(ApiVoidResp resp) {
        view.hideKeyboard();
        view.onPrintSuccess();
      }

      @Override
      public void onError(Throwable t) {
        view.hideKeyboard();
      }
    }));
  }


  @Override
  public void loadProducts(int printLabelType) {
    view.showErrorCode(R.string.loading);
    // A null pager marks the first call, so a different print type passed later cannot switch the
    // cart kind.
    if (productPager == null) {
      pageRequest = createPageRequest(printLabelType);
      productCall = productPager.addViewOption(pageRequest, new Callback<ViewOption<ProductExtend>>() {
        @Override
        public void onSuccess(ViewOption<ProductExtend> viewOption) {
          view.hideKeyboard();
          view.showProducts(viewOption.data);
        }

        @Override
        public void onError(Throwable t) {
          view.hideKeyboard();
        }
      });
    }

    // Sort settings are refreshed on every call. Type 2 keeps the previous sort when
    // copyShoppingCart returns null, and type 3 copies no sort.
    switch (printLabelType) {
      case 1:
        ShoppingCartRead shoppingCartRead = shoppingCartManager.getCartRead();
        ((ShoppingCartPageRequest) pageRequest).sortKey = shoppingCartRead.getSortKey();
        break;
      case 2:
        StockShoppingCart cart = stockShoppingCartManager.copyShoppingCart();
        StockShoppingCartPageRequest request = (StockShoppingCartPageRequest) pageRequest;
        if (cart != null) {
          request.sortKey = cart.sortKey;
          request.sortDirection = cart.sortDirection;
        }
        break;
    }
    // The reloaded page reaches the view through the callback registered with the view option.
    addDisposable2(productPager.reloadFirst(productCall));
  }

  @Override
  public void printLabels(List<ProductLabel> selectedLabels, int printCopies) {
    // Zero copies stops with a prompt before any printer or template check.
    if (printCopies == 0) {
      // 请选择打印数量
      ToastUtil.showShortToastText(view.getContext2().getString(R.string.plz_select_print_count));
      return;
    }
    // A true result from either readiness check ends the call here.
    if (LabelPrintDataCache.getInstance().checkPrinterReady(view.getContext2())) {
      return;
    }
    if (LabelPrintDataCache.getInstance().checkTemplateReady(view.getContext2())) {
      return;
    }

    int maxPrintCount = LabelPrintDataCache.getInstance().getMaxPrintCount();
    // 校验打印数量
    int printType = labelManager.loadLabelSettingType();
    LabelPrintTemplate localTemplate = labelManager.loadLabelLocalTemplate();
    // 自定义模板或未超出最大打印数量
    if ((printType != 0 && localTemplate != null && localTemplate.customType) || printCopies <= maxPrintCount) {
      // The timestamp produced by the warehouse step is passed unchanged to whichever print path
      // runs.
      LabelPrintHelper.chooseWarehouseAndPrint(view.getContext2(), LabelPrintHelper.getPrintTemplate(),
              timestamp -> dispatchPrint(printType, selectedLabels, timestamp));
    } else {
      ToastUtil.showShortToastText(String.format(view.getContext2().getString(R.string.batch_label_print_max_hint), maxPrintCount));
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The guard covers a destroy that happens before any load registered a view option.
    if (productCall != null) {
      productPager.delViewOption(productCall);
    }
    EventBus.getDefault().unregister(this);
  }
}
