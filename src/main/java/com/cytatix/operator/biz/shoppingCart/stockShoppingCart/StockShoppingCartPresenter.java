/*
 * Presenter for the stock shopping cart screen. Each public action shows a status string on the
 * fragment, starts an asynchronous call through one of the managers in the injected
 * ManagerRegistry, and tracks the returned handle with addDisposable. The callbacks then call
 * hideKeyboard and push results or error dialogs back to the view. Cart state is read through
 * copyShoppingCart on the sync manager, edited where needed and sent back. attachView binds the
 * view and registers the presenter on the EventBus, onDestroy unregisters it, and the @Subscribe
 * handlers between them redraw or refetch the cart when cart, supplier, session or setting events
 * arrive.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.Decode;
import com.cytatix.operator.pojo.DecodeKey;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.UpdateStockOrderProductResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.JsonHelper;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StockShoppingCartPresenter extends BasePresenter<StockShoppingCartFragment> {

    /**
     * Source of every manager this presenter calls. It is set by the members injector after the
     * constructor runs, so it is still null inside the constructor and must not be used there.
     */
    @Inject
    ManagerRegistry manager;

    @Inject
    public StockShoppingCartPresenter() {
    }

    /**
     * Error handler shared by both steps of cancelStockOrder. It unwraps the throwable with
     * ApiException.wrap and maps five listed codes to dialogs: 380003 and 380014 show the server
     * message, and the other three show a string resource. Any other code only calls hideKeyboard.
     */
    private void handleError(Throwable t) {
        view.hideKeyboard();
        ApiException exception = ApiException.wrap(t);
        switch (exception.getCode()) {
            case 380003:
            case 380014:
                view.showErrorDialog(exception.getMsg());
                break;
            case 380008:
                view.showErrorDialog(view.getString(R.string.invalid_order_lock_hint));
                break;
            case 380006:
                view.showErrorDialog(view.getString(R.string.order_is_obsoleted));
                break;
            case 380007:
                view.showErrorDialog(view.getString(R.string.stock_order_is_over_time_three_month));
            default:
                break;
        }
    }

    /**
     * Saves one cart line, or deletes it by delegating to removeProduct when remove is true. The
     * loading flag only controls the first saving string, and removeProduct shows it again
     * regardless, so remove=true with loading=true shows it twice. requestCode is used only on the
     * error path, where it is handed back to the view.
     */
    public void updateStockOrderProduct(final int requestCode, ProductExtend productExtend, boolean remove, boolean loading) {
        if (loading) view.showErrorCode(R.string.saving);
        if (!remove) {
            Callback<UpdateStockOrderProductResp> updateShoppingCartCallback = new Callback<UpdateStockOrderProductResp>() {
                @Override
                public void onError(Throwable t) {
                    view.hideKeyboard();
                    ApiException exception = ApiException.wrap(t);
                    switch (exception.getCode()) {
                        // Code 380004 clears the selection and then falls through to also show the
                        // server message, as 380005 does. Every other code reports requestCode
                        // back through onFragmentResult.
                        case 380004:
                            view.clearSelection();
                        case 380005:
                            view.showMessageDialog(exception.getMsg());
                            break;
                        default:
                            view.onFragmentResult(requestCode);
                    }
                }

                @Override
                public void onSuccess(UpdateStockOrderProductResp resp) {
                    view.hideKeyboard();
                }
            };

            addDisposable(manager.getSyncManager().updateShoppingCartProduct(productExtend, updateShoppingCartCallback));
        } else {
            removeProduct(productExtend);
        }
    }

    /**
     * Checks the cart with checkStockCart2 and opens checkout on success. On code 380004 it posts
     * a ProductEvent with arguments 1 and 0L, a type this presenter also subscribes to, and shows
     * the server message in a choose dialog. Other errors only call hideKeyboard.
     */
    public void voidStockOrder() {
        view.showToast("");
        addDisposable(manager.getSyncManager().checkStockCart2(new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp resp) {
                view.hideKeyboard();
                view.openCheckout();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                ApiException e = ApiException.wrap(t);
                if (e.getCode() == 380004) {
                    TaskDispatcher.getInstance().post(new StockManager.ProductEvent(1, 0L));
                    view.showChooseDialog(e.getMsg());
                }
            }
        }));
    }

    /**
     * Decodes a scanned code on the server and hands the Decode to the view with a null key,
     * whereas decodeWithKey passes its key through. Errors only call hideKeyboard.
     */
    public void decodeOrderCode(String encodeCode) {
        view.showToast("");
        addDisposable(manager.getSaleManager().decodeScene(encodeCode, new Callback<Decode>() {

            @Override
            public void onSuccess(Decode decode) {
                view.hideKeyboard();
                view.handleDecodeResult(decode, null);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * The key argument is not sent to the server: fetchDecodeKey receives only encodeCode. The
     * returned value is parsed from JSON into a Decode, and key is passed unchanged to
     * handleDecodeResult.
     */
    public void decodeWithKey(String encodeCode, String key) {
        view.showToast("");
        addDisposable(manager.getSaleManager().fetchDecodeKey(encodeCode, new Callback<DecodeKey>() {
            @Override
            public void onSuccess(DecodeKey decodeKey) {
                view.hideKeyboard();
                Decode decode = JsonHelper.getInstance().fromJson(decodeKey.getValue(), Decode.class);
                view.handleDecodeResult(decode, key);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Calls resetShoppingCart. isErase matters only on failure, where it is forwarded to
     * handleResetResult; success shows the save confirmation.
     */
    public void submitStockOrder(final boolean isErase) {
        view.showErrorCode(R.string.saving);
        addDisposable(manager.getSyncManager().resetShoppingCart(new Callback<StockShoppingCart>() {
            @Override
            public void onSuccess(StockShoppingCart shoppingCart) {
                view.hideKeyboard();
                view.showSaveSuccess();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.handleResetResult(isErase);
            }
        }));
    }

    /**
     * Deletes the line by its stockOrderProduct id, so productExtend.stockOrderProduct must be
     * set. On failure the view gets handleResetResult(false); success only calls hideKeyboard.
     */
    public void removeProduct(ProductExtend productExtend) {
        view.showErrorCode(R.string.saving);
        addDisposable(manager.getSyncManager().deleteShoppingCartProduct(productExtend.stockOrderProduct.stockOrderProductId, new Callback<StockShoppingCart>() {
            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.handleResetResult(false);
            }

            @Override
            public void onSuccess(StockShoppingCart shoppingCart) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Looks up the scanned barcode and opens the add-product dialog with the result and the
     * original scan text. Failures only call hideKeyboard.
     */
    public void loadProduct(final String scanCode) {
        view.showErrorCode(R.string.loading);
        addDisposable(manager.getCustomerManager().searchProductByBarcode2(scanCode, 2, new Callback<ProductExtend>() {
            @Override
            public void onSuccess(ProductExtend productExtend) {
                view.showAddProductDialog(productExtend, scanCode);

                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Returns warehouses from getWarehouses(true) filtered by status 4. Unless the corporation has
     * minor work orders and AuthorityUtils.hasOtherCommon32 holds, the list is edited in place.
     * For example, [A, W1, W2], where W1 and W2 are work-order warehouses, becomes [A, W2]. A null
     * or empty filter result is returned unchanged.
     */
    public List<Warehouse> getAvailableWarehouses() {
        List<Warehouse> warehouses = manager.getSaleManager().getWarehouses(true);
        List<Warehouse> validWarehouses = manager.getSaleManager().filterWarehousesByStatus(warehouses, 4);
        if (null != validWarehouses && !validWarehouses.isEmpty()) {
            if (manager.getSaleManager().getCorporation().isHasMinorWorkOrder() && AuthorityUtils.hasOtherCommon32()) {
                return validWarehouses;
            }
            // Drop the first work order warehouse
            Iterator<Warehouse> iterator = validWarehouses.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().isWorkOrderWarehouse()) {
                    iterator.remove();
                    // The break stops after one removal, so later work-order warehouses stay in
                    // the list.
                    break;
                }
            }
        }
        return validWarehouses;
    }

    /**
     * Cancels in two chained steps: reset the cart, then obsolete the order by id. The obsolete
     * call starts only after the reset succeeds, and errors from either step go to handleError.
     * The cart is read before the reset is requested, so the orderId used in the second step is
     * the one held before the reset.
     */
    public void cancelStockOrder() {
        view.showErrorCode(R.string.saving);
        final StockShoppingCart stockCart = manager.getSyncManager().copyShoppingCart();
        addDisposable(manager.getSyncManager().resetShoppingCart(new Callback<StockShoppingCart>() {

            @Override
            public void onSuccess(StockShoppingCart shoppingCart) {
                addDisposable(manager.getSyncManager().obsoleteStockOrder(stockCart.orderId, new Callback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp result) {
                        view.hideKeyboard();
                        view.showSaveSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        handleError(t);
                    }
                }));
            }

            @Override
            public void onError(Throwable t) {
                handleError(t);
            }
        }));
    }


    @Override
    public void attachView(StockShoppingCartFragment storeView) {
        super.attachView(storeView);
        view.bindSupplierInfo(manager.getSyncManager().copyShoppingCart());

        // Registration is paired with the unregister in onDestroy. EventBus throws if the same
        // object registers twice, so attachView must not run again without onDestroy in between.
        EventBus.getDefault().register(this);
    }

    public void updateWarehouse(Warehouse warehouse) {
        // A null warehouse is ignored, and no status is shown.
        if (warehouse != null) {
            view.showErrorCode(R.string.saving);

            // The warehouse id and name are set together on the cart obtained here, and the whole
            // cart is sent with updateStockShoppingCart2. Both callbacks only call hideKeyboard.
            StockShoppingCart stockCart = manager.getSyncManager().copyShoppingCart();
            stockCart.warehouseId = warehouse.warehouseId;
            stockCart.warehouseName = warehouse.warehouseName;

            addDisposable(manager.getSyncManager().updateStockShoppingCart2(stockCart, new Callback<StockShoppingCart>() {
                @Override
                public void onSuccess(StockShoppingCart shoppingCart) {
                    view.hideKeyboard();
                }

                @Override
                public void onError(Throwable t) {
                    view.hideKeyboard();

                }
            }));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the subscribers below from reaching the view after destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Redraws the cart and supplier info from the sync manager's cart. When the event carries no
     * cart, it also refetches from the server through refreshCart.
     */
    @Subscribe
    public void onShoppingCartUpdate(StockManager.CartSnapshot event) {
        StockShoppingCart stockCart = manager.getSyncManager().copyShoppingCart();
        view.updateCartView(stockCart);
        view.bindSupplierInfo(stockCart);
        if (event.cart == null) {
            refreshCart();
        }
    }

    /**
     * Ignores the event when there is no cart or when event.type is 1. Otherwise it refreshes only
     * when event.id equals the cart's supplierId: id 7 with supplierId 7 refreshes, while id 8
     * does nothing.
     */
    @Subscribe
    public void onSupplierUpdate(CorporationManager.ItemChangedEvent event) {
        StockShoppingCart stockCart = manager.getSyncManager().copyShoppingCart();
        if (stockCart == null) {
            return;
        }
        if (event.type != 1) {
            if (!(event.id != stockCart.supplierId))
                refreshCart();
        }
    }

    /**
     * Fetches the cart from the server and redraws both the cart and the supplier info. On failure
     * the view clears its totals.
     */
    public void refreshCart() {
        addDisposable(manager.getSyncManager().fetchShoppingCart(new Callback<StockShoppingCart>() {
            @Override
            public void onSuccess(StockShoppingCart shoppingCart) {
                view.updateCartView(shoppingCart);
                view.bindSupplierInfo(shoppingCart);
            }

            @Override
            public void onError(Throwable t) {
                view.clearTotals();
            }
        }));
    }

    /**
     * Sets the visibility of the out-of-store control from the replenishment status. Errors are
     * ignored, so the visibility stays as it was.
     */
    public void loadFlag() {
        addDisposable(manager.getCustomerManager().loadReplenishmentStatus(new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                view.setOutOfStoreVisible(aBoolean);
            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }

    /**
     * Refreshes the cart on the main thread one second after the event. The scheduled task is
     * registered with addDisposable, like the network calls.
     */
    @Subscribe
    public void onFastOrderUpdatedEvent(StockManager.OrderStatusEvent event) {
        addDisposable(TaskDispatcher.getInstance().scheduleOnMain(this::refreshCart, 1000L));
    }

    /**
     * Redraws only the cart view from the sync manager's cart, with no server call and no supplier
     * rebind.
     */
    @Subscribe
    public void onShoppingCartProductUpdate(StockManager.ProductEvent event) {
        view.updateCartView(manager.getSyncManager().copyShoppingCart());
    }

    @Subscribe
    public void onStaffUpdate(SessionManager.StaffLoggedInEvent event) {
        view.initExtraViews();
    }

    @Subscribe
    public void onOrderSettingUpdate(OrderManager.CartReloadEvent event) {
        view.initProductManager();
    }

    /**
     * Passes the sale manager's getTotalCount and getPageSize, in that order, to setDecimalPlaces.
     * The event itself is unused.
     */
    @Subscribe
    public void onUpdateCorporationSetting(CorporationManager.CorporationSettingEvent ignored) {
        view.setDecimalPlaces(manager.getSaleManager().getTotalCount(), manager.getSaleManager().getPageSize());
    }

}
