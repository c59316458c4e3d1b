/*
 * Drives the transfer order detail screen: most public methods start one request through
 * TransferManager or PrintManager and report the outcome to the view. Those requests share a
 * pattern: call a view method first, pass a Callback to the manager, hand the returned handle to
 * addDisposable2, and usually call view.hideKeyboard() on completion. Order-changing requests send
 * their failures to handleError. Product paging keeps a pager and its subscription across calls;
 * both are created by the first loadProducts and removed in onDestroy. The warehouse list is held
 * only through a weak reference.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.ExportOrderTableRequest;
import com.cytatix.operator.remote.model.request.PageTransferOrderProductReq;
import com.cytatix.operator.remote.model.response.ApiMsgResp;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

public class TransferOrderDetailPresenter extends BasePresenter<TransferOrderDetailActivity> {
    @Inject
    CorporationManager warehouseService;
    @Inject
    PrintManager printManager;
    @Inject
    TransferManager transferService;
    /**
     * Handle returned by addViewOption, kept so onDestroy can remove it from the pager.
     */
    private ViewOption<ProductExtend> productSubscription;
    private PageLoader<ProductExtend> productPager;
    /**
     * Weak, so the garbage collector may drop the list; hasWarehouse reloads it when that happens.
     */
    private WeakReference<List<Warehouse>> warehouseCache;

    @Inject
    TransferOrderDetailPresenter() {
    }

    /**
     * Reacts to only three error codes. For 410006 and 410007 it posts order status 2 for the
     * order and shows the server message with true. For 410015 it posts the same status but shows
     * the message with false. Any other code falls through without a message.
     */
    private void handleError(Throwable ex, long transferOrderId) {
        ApiException apiException = ApiException.wrap(ex);
        switch (apiException.getCode()) {

            case 410006:
            case 410007:
                transferService.postOrderStatus(2, transferOrderId);
                view.showHintDialog(apiException.getRespMsg(), true);
                break;
            case 410015:
                transferService.postOrderStatus(2, transferOrderId);
                view.showHintDialog(apiException.getRespMsg(), false);
                break;
        }
    }

    public void exportOrderTable(ExportOrderTableRequest body) {
        view.showToast("");
        addDisposable2(transferService.exportOrderTable(body, new Callback<String>() {
            @Override
            public void onSuccess(String bean) {
                view.onDownloadStarted(bean);
            }

            @Override
            public void onError(Throwable ex) {
                view.hideKeyboard();
            }
        }));
    }

    public boolean hasNoProducts() {
        // True when the manager's current cart snapshot holds zero products; no order id is
        // involved.
        return transferService.getCartSnapshot().productCount == 0;
    }

    public void saveOrder(long orderId) {
        view.showErrorCode(R.string.loading);
        // Copies the given order. On success it shows the saved toast and closes the screen with a
        // result; on failure it only calls hideKeyboard.
        addDisposable2(transferService.copyOrder(orderId, new Callback<TransferCart>() {
            @Override
            public void onSuccess(TransferCart activityInfoResp) {
                ToastUtils.showShortToast(R.string.save_succeed);
                view.hideKeyboard();
                view.finishWithResult();
            }

            @Override
            public void onError(Throwable ex) {
                view.hideKeyboard();
            }
        }));
    }

    public void submitOrder(long transferOrderId) {
        view.showErrorCode(R.string.loading);
        addDisposable2(transferService.checkOrderEditable(transferOrderId, new Callback<ApiMsgResp>() {
            @Override
            public void onSuccess(ApiMsgResp resp) {
                view.hideKeyboard();
                // A true result leads to reloadCart, which calls editOrder and finishes the
                // screen. Otherwise the server message goes to the cancel dialog together with the
                // order id.
                if (resp.result) {
                    reloadCart(transferOrderId);
                } else {
                    view.showCancelDialog(resp.msg, transferOrderId);
                }
            }

            @Override
            public void onError(Throwable ex) {
                view.hideKeyboard();
                handleError(ex, transferOrderId);
            }
        }));
    }

    public void voidOrder(long orderId) {
        view.showErrorCode(R.string.loading);
        addDisposable2(transferService.confirmOrder(orderId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                ToastUtils.showShortToast(R.string.save_succeed);
                // Reloads the order so the view shows its new state; loadOrder calls showErrorCode
                // again before its own request.
                loadOrder(orderId);
            }

            @Override
            public void onError(Throwable ex) {
                view.hideKeyboard();
                handleError(ex, orderId);
            }
        }));
    }

    public void loadOrder(long orderId) {
        view.showErrorCode(R.string.loading);
        // 重新加载单据
        addDisposable2(transferService.queryOrder(orderId, new Callback<TransferOrder>() {
            @Override
            public void onSuccess(TransferOrder order) {
                view.hideKeyboard();
                view.bindOrder(order);
            }

            @Override
            public void onError(Throwable ex) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * The pager and its view option are built once, with the orderId of the first call; later
     * calls reuse them and ignore their orderId. Example: loadProducts(5, false) followed by
     * loadProducts(9, true) reloads the current page of the order 5 query.
     */
    public void loadProducts(long orderId, boolean forceRefresh) {
        if (productPager == null) {
            productPager = transferService.getOrderProductPager();
            PageTransferOrderProductReq body = new PageTransferOrderProductReq();
            body.orderId = orderId;
            productSubscription = productPager.addViewOption(body, new Callback<ViewOption<ProductExtend>>() {
                @Override
                public void onSuccess(ViewOption<ProductExtend> bean) {
                    view.setProducts(bean.data, bean.getHasMore());
                }

                @Override
                public void onError(Throwable ex) {
                    // Any paging failure calls view.goBack().
                    view.goBack();
                }
            });
        }
        // forceRefresh reloads the current page; otherwise the next page is fetched.
        addDisposable2(forceRefresh ? productPager.reloadCurrent() : productPager.loadNextPage());
    }

    public boolean hasWarehouse(long warehouseId) {
        // get() returns null once the list has been collected, which triggers a fresh
        // getWarehouses(true) call. The local variable then holds the list strongly for the whole
        // scan.
        List<Warehouse> warehouses = warehouseCache == null ? null : warehouseCache.get();
        if (warehouses == null) {
            warehouses = warehouseService.getWarehouses(true);
            warehouseCache = new WeakReference<>(warehouses);
        }
        // Linear scan by id: with cached ids 3 and 7, hasWarehouse(7) returns true and
        // hasWarehouse(5) returns false.
        for (Warehouse warehouse : warehouses) {
            if (warehouse.warehouseId == warehouseId) {
                return true;
            }
        }

        return false;
    }

    public void loadPrintTemplates(int printAreaType) {
        view.showToast("");
        // The template count is read before the request starts and captured for the callback.
        final int templateCount = printManager.loadTemplateSize();
        addDisposable2(printManager.getTemplateList(new Callback<List<PrintTemplate>>() {
            @Override
            public void onSuccess(List<PrintTemplate> bean) {
                view.hideKeyboard();
                // distributeTemplates receives the full list before it is filtered by area type
                // and by the count read earlier.
                printManager.distributeTemplates(bean);
                List<PrintTemplate> printTemplates = printManager.filterTemplates(bean, printAreaType, templateCount);
                view.showTemplateChoice(printTemplates);
            }

            @Override
            public void onError(Throwable ex) {
                view.hideKeyboard();
                view.onTemplateLoadFailed();
            }
        }));
    }

    public void obsoleteOrder(long transferOrderId) {
        view.showErrorCode(R.string.loading);
        addDisposable2(transferService.obsoleteOrder(transferOrderId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp activityInfoResp) {
                ToastUtils.showShortToast(R.string.order_is_obsoleted);
                // The order is reloaded so the view shows its obsoleted state.
                loadOrder(transferOrderId);
            }

            @Override
            public void onError(Throwable ex) {
                view.hideKeyboard();
                handleError(ex, transferOrderId);
            }
        }));
    }

    public void reloadCart(long transferOrderId) {
        view.showErrorCode(R.string.loading);
        // Calls editOrder for the order and closes the screen with a result once it succeeds;
        // failures go through handleError.
        addDisposable2(transferService.editOrder(transferOrderId, new Callback<TransferCart>() {
            @Override
            public void onSuccess(TransferCart activityInfoResp) {
                view.hideKeyboard();
                view.finishWithResult();
            }

            @Override
            public void onError(Throwable ex) {
                view.hideKeyboard();
                handleError(ex, transferOrderId);
            }
        }));
    }

    public void loadElectronicBill(long orderId) {
        view.showToast("");
        addDisposable2(transferService.getElectronicBill(orderId, 0L, new Callback<ElectronicBillResp>() {
            @Override
            public void onSuccess(ElectronicBillResp resp) {
                view.hideKeyboard();
                view.onElectronicBillSuccess(resp);
            }

            @Override
            public void onError(Throwable ex) {
                view.hideKeyboard();
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are set only if loadProducts ran. Removing the view option stops the pager
        // from delivering pages to this presenter's callback after destroy.
        if (productPager != null && productSubscription != null) {
            productPager.delViewOption(productSubscription);
        }
    }
}
