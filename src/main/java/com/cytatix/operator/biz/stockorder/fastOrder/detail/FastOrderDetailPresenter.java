/*
 * Drives the fast-order detail screen. Each public method starts a request on StockManager or
 * CorporationManager, registers the returned handle through addDisposable2, and turns the Callback
 * result into calls on view. Saving and finishing first go through supplier checks on
 * CorporationManager, then hand the supplier id and the two flags back to the activity. shipOrder
 * submits the order and then fetches its status. The product list comes from a pager that
 * loadDetail sets up on first use and that onDestroy detaches from.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.FastOrderResponse;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.FastOrderDetailRequest;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.FastOrderExtendRes;

import javax.inject.Inject;

public class FastOrderDetailPresenter extends BasePresenter<FastOrderDetailActivity> {
    @Inject
    StockManager fastOrderManager;
    @Inject
    CorporationManager settingManager;

    /**
     * Null until the first loadDetail call; it is created together with fastOrderRequest and
     * viewOption.
     */
    private PageLoader<ProductExtend> pagedRequester;
    /**
     * A single request object is reused for every page load; loadDetail only changes its
     * fastOrderId.
     */
    private FastOrderDetailRequest fastOrderRequest;
    private ViewOption viewOption;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // viewOption is only assigned right after pagedRequester is created, so a non-null
        // viewOption means pagedRequester can be dereferenced here.
        if (viewOption != null) {
            pagedRequester.delViewOption(viewOption);
        }
    }

    @Inject
    public FastOrderDetailPresenter() {
    }

    @Override
    public void attachView(FastOrderDetailActivity activity) {
        super.attachView(activity);
    }

    /**
     * Links the order's corp as a supplier. On success the returned supplier id and both flags go
     * to retryWarehouseOrder; on failure handleSaveError decides what to show.
     */
    public void saveOrder(Order order, boolean checkSupplier, boolean submitAfterSave) {
        view.showErrorCode(R.string.saving);
        addDisposable2(settingManager.addAssociatedSupplier2(order.corpId, new Callback<Long>() {
            @Override
            public void onSuccess(Long supplierId) {
                view.hideKeyboard();
                view.retryWarehouseOrder(supplierId, checkSupplier, submitAfterSave);
            }

            @Override
            public void onError(Throwable ex) {
                handleSaveError(ex, checkSupplier, submitAfterSave);
            }
        }));
    }

    /**
     * On success the screen is left through onBackClicked; on error the keyboard is only hidden
     * and no message is shown.
     */
    public void deleteOrder(long fastOrderId) {
        view.showErrorCode(R.string.deleting);
        addDisposable2(fastOrderManager.delFastOrder2(fastOrderId, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp data) {
                view.hideKeyboard();
                view.onBackClicked();
            }

            @Override
            public void onError(Throwable ex) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * If the manager returns a null order, the screen closes instead of showing an empty order.
     */
    public void loadOrder(long fastOrderId) {
        view.showToast("");
        addDisposable2(fastOrderManager.getFastOrderDetail(fastOrderId, new Callback<Order>() {
            @Override
            public void onSuccess(Order detailOrder) {
                view.hideKeyboard();
                if (detailOrder == null) {
                    view.onCloseClicked();
                } else {
                    view.setOrder(detailOrder);
                }
            }

            @Override
            public void onError(Throwable ex) {
                view.hideKeyboard();
                handleFastOrderError(ex);
            }
        }));
    }

    /**
     * Unlike loadOrder, a non-null result also reloads the whole product list, keyed by the
     * fastOrderId inside the returned order rather than by the argument.
     */
    public void loadOrderDetail(long fastOrderId, long preFastOrderId) {
        view.showToast("");
        addDisposable2(fastOrderManager.getPreFastOrderDetail2(fastOrderId, preFastOrderId, new Callback<Order>() {
            @Override
            public void onSuccess(Order detailOrder) {
                view.hideKeyboard();
                if (detailOrder == null) {
                    view.onCloseClicked();
                } else {
                    view.setOrder(detailOrder);
                    loadDetail(detailOrder.fastOrderId, true);
                }
            }

            @Override
            public void onError(Throwable ex) {
                view.hideKeyboard();
                handleFastOrderError(ex);
            }
        }));
    }

    /**
     * canReloadAll true reloads the current data and false fetches the next page. Both kinds of
     * result arrive through the callback registered on the first call, which passes data, total
     * and hasMore to setProductList.
     */
    public void loadDetail(long fastOrderId, boolean canReloadAll) {
        if (pagedRequester == null) {
            pagedRequester = fastOrderManager.getFastOrderDetailPager();
            fastOrderRequest = new FastOrderDetailRequest();
            // This registration happens once; later calls reuse the same callback and request
            // object.
            viewOption = this.pagedRequester.addViewOption(fastOrderRequest, new Callback<ViewOption<ProductExtend>>() {
                @Override
                public void onSuccess(ViewOption<ProductExtend> data) {
                    view.setProductList(data.data, data.total, data.getHasMore());
                }

                @Override
                public void onError(Throwable ex) {
                    view.finishRefreshAndLoad();
                }
            });
        }

        // Set before every load so that the pager asks for the order given in this call.
        fastOrderRequest.fastOrderId = fastOrderId;
        if (canReloadAll) {
            addDisposable2(pagedRequester.reloadCurrent());
        } else {
            addDisposable2(pagedRequester.loadNextPage());
        }
    }

    /**
     * Links an existing supplier id to the order's corp. A null order is ignored without feedback,
     * and success takes the same retryWarehouseOrder path as saveOrder.
     */
    public void updateOrderStatus(Order order, long supplierId, boolean checkSupplier, boolean submitAfterSave) {
        if (order == null) {
            return;
        }

        view.showErrorCode(R.string.saving);
        addDisposable2(settingManager.setAssociatedSupplier(supplierId, order.corpId, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp data) {
                view.hideKeyboard();
                view.retryWarehouseOrder(supplierId, checkSupplier, submitAfterSave);
            }

            @Override
            public void onError(Throwable ex) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * The progress dialog opened here stays up after a successful submit while
     * loadFastOrderResponse runs. In this class it is dismissed only by handleFastOrderError or by
     * the error path of loadFastOrderResponse.
     */
    public void shipOrder(long fastOrderId, long supplierId, Warehouse warehouse, boolean checkSupplier, boolean submitAfterSave) {
        view.showProgressDialog();

        addDisposable2(fastOrderManager.submitFastOrder2(fastOrderId, supplierId, warehouse, checkSupplier, submitAfterSave, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp data) {
                loadFastOrderResponse(fastOrderId);
            }

            @Override
            public void onError(Throwable ex) {
                handleFastOrderError(ex);
            }
        }));
    }

    /**
     * The supplier check's response id and result are passed to checkSupplierAndSubmit together
     * with both flags; a failure goes through the same handler as saveOrder.
     */
    public void finishOrder(Order order, boolean checkSupplier, boolean submitAfterSave) {
        view.showToast("");
        addDisposable2(settingManager.validateAssociatedSupplier(order.corpId, new Callback<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse data) {
                view.hideKeyboard();
                view.checkSupplierAndSubmit(data.id, data.result, checkSupplier, submitAfterSave);
            }

            @Override
            public void onError(Throwable ex) {
                handleSaveError(ex, checkSupplier, submitAfterSave);
            }
        }));
    }

    /**
     * On success the status goes to onEnterStatusChanged; on error only the progress dialog is
     * dismissed.
     */
    public void loadFastOrderResponse(long fastOrderId) {
        addDisposable2(fastOrderManager.checkFastOrderStatus2(fastOrderId, new Callback<FastOrderResponse>() {
            @Override
            public void onSuccess(FastOrderResponse data) {
                view.onEnterStatusChanged(data);
            }

            @Override
            public void onError(Throwable ex) {
                view.dismissProgressDialog();
            }
        }));
    }

    /**
     * Only code 370001 produces feedback. With a CommonResponse payload, the activity offers to
     * add the supplier with that id; without one, the server message is shown. Any other code only
     * hides the keyboard.
     */
    private void handleSaveError(Throwable ex, boolean checkSupplier, boolean submitAfterSave) {
        view.hideKeyboard();
        ApiException exception = ApiException.wrap(ex);
        if (exception.getCode() == 370001) {
            CommonResponse res = exception.getData(CommonResponse.class);

            if (res != null) {
                view.showAddSupplierError(checkSupplier, submitAfterSave, res.id);
            } else {
                view.showToastMessage(exception.getMsg());
            }
        }
    }

    /**
     * Maps error codes to three outcomes. 380023, 380024, 380026 and 380027 open a cancel dialog
     * with a product id. 380025 and 380028 to 380031 broadcast an event and show an error dialog.
     * Every other code closes the screen.
     */
    private void handleFastOrderError(Throwable ex) {
        view.dismissProgressDialog();
        ApiException exception = ApiException.wrap(ex);

        // Stays 0 when the error carries no FastOrderExtendRes payload.
        long productId = 0;
        switch (exception.getCode()) {
            case 380023:
            case 380024:
            case 380026:
            case 380027:
                FastOrderExtendRes extendRes = exception.getData(FastOrderExtendRes.class);
                productId = extendRes != null ? extendRes.productId : 0;
                view.showCancelInStockDialog(exception.getMsg(), productId);
                break;
            case 380025:
            case 380028:
            case 380029:
            case 380030:
            case 380031:
                // The StockManager.OrderEvent is posted through TaskDispatcher before the dialog
                // appears, so subscribers elsewhere receive it even if the dialog is ignored.
                TaskDispatcher.getInstance().post(new StockManager.OrderEvent(2, 0L));

                view.showErrorDialog(exception.getMsg());
                break;
            default:
                view.onCloseClicked();
                break;
        }
    }
}
