/*
 * Drives the checkout screen held as view: pay types load first, then the cart, then the
 * customer's trade summary and points, and each result is pushed into the CheckOutActivity. Orders
 * are created with addOrder2 or updated with updateOrder2. checkWarehouseAndSubmit and
 * loadCustomerAndSubmit run checks that end in view callbacks, and API error codes from the calls
 * become dialogs, events or navigation. A draft is saved by resetting the cart and letting
 * SaveCartCallback and its follow-up callbacks retire the old order. The customer and tradeCollect
 * fields carry state from loading to submitting, and warehouse options, warehouse labels and print
 * choices are built here with settings kept in DataManager.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import app.callback.Callback;
import app.callback.TaskDispatcher;
import io.reactivex.disposables.Disposable;

import android.text.TextUtils;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerAddressBean;
import com.cytatix.operator.pojo.CustomerPoint;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintTypeInfo;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.AddOrderExpressReq;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.response.AddOrderResp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Most managers are reached through the injected managerFactory. loadCustomerAndSubmit, addStock
 * and loadAddresses go through DIProvider.getShopManager() instead, and the current staff id
 * always comes from DIProvider.getStaffManager().
 */
public class CheckOutPresenter extends BasePresenter<CheckOutActivity> {
    @Inject
    ManagerRegistry managerFactory;

    @Inject
    SessionManager corpManager;

    @Inject
    CorporationManager corpSettingManager;

    /**
     * Customer fetched by the latest successful loadCustomerAndSubmit, and null until then;
     * loadCustomer does not update it.
     */
    public Customer customer;
    /**
     * Result of the latest successful loadTradeCollect, or null after a visitor cart is loaded.
     * loadCustomerAndSubmit passes it to checkCustomerCredit, so it is still null there if no
     * trade load has succeeded yet.
     */
    public CustomerTradeCollect tradeCollect;

    @Inject
    public CheckOutPresenter() {
    }

    /**
     * The customer id comes from a fresh cart copy, not from the argument, so cart may be null.
     * handleSubmitError calls it that way to refresh only the trade summary without rebinding the
     * cart or reloading points. On success the cart is bound before tradeCollect is replaced; on
     * failure neither happens and the view gets onLoadError.
     */
    private void loadTradeCollect(final ShoppingCart cart) {
        addDisposable2(managerFactory.getSaleManager().fetchCustomerTradeCollect(managerFactory.getPurchaseManager().getCartCopy
                ().customerId, new Callback<CustomerTradeCollect>() {
            @Override
            public void onSuccess(CustomerTradeCollect result) {
                view.hideKeyboard();
                if (cart != null) {
                    view.bindCart(cart);
                    // Points are fetched when the corporation has points switched on or bit
                    // 0x40000 of orderTag is set, and never for a visitor cart; that request runs
                    // alongside the rest of this callback.
                    if ((managerFactory.getSaleManager().getCorpRead().isOpenPoint()
                            || (cart.orderTag & 0x40000L) != 0) && !cart.isVisitor()) {
                        loadCustomerPoints(cart);
                    }
                }
                tradeCollect = result;
                view.onTradeCollectLoaded(result);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.onLoadError();
            }
        }));
    }

    /**
     * An orderId of 0 fetches the customer's point balance, and any other id fetches the points
     * recorded against that order for the same customer. A failure of either request is dropped
     * and the view is not notified.
     */
    public void loadCustomerPoints(final ShoppingCart cart) {
        if (cart.orderId == 0) {
            addDisposable2(managerFactory.getFinanceManager().fetchCustomerPoint(cart.customerId,
                    new Callback<CustomerPoint>() {
                        @Override
                        public void onSuccess(CustomerPoint customerPoint) {
                            view.onCustomerPointsLoaded(customerPoint);
                        }

                        @Override
                        public void onError(Throwable error) {
                        }
                    }));
        } else {
            addDisposable2(managerFactory.getFinanceManager().fetchOrderUsePoint(cart.orderId,
                    cart.customerId, new Callback<CustomerPoint>() {
                        @Override
                        public void onSuccess(CustomerPoint customerPoint) {
                            // For a draft, pointsChange is added back onto totalPoints before
                            // display, so a total of 500 with a change of 120 is shown as 620.
                            if (cart.isDraft()) {
                                customerPoint.setTotalPoints(customerPoint.getTotalPoints() + customerPoint.getPointsChange());
                            }
                            view.onCustomerPointsLoaded(customerPoint);
                        }

                        @Override
                        public void onError(Throwable error) {
                        }
                    }));
        }
    }

    /**
     * loadCart starts only after the pay types arrive, so a failed pay-type load also leaves the
     * cart unloaded.
     */
    public void loadPayTypes() {
        view.showErrorCode(R.string.loading);
        addDisposable2(managerFactory.getSaleManager().loadPayTypes(true, new Callback<List<PayType>>() {
            @Override
            public void onSuccess(List<PayType> result) {
                // The first pay type is preselected; an empty list is passed on with nothing
                // chosen.
                if (!result.isEmpty()) result.get(0).choose = true;
                view.onPayTypesLoaded(result);
                loadCart();
            }

            @Override
            public void onError(Throwable e) {
                view.onLoadError();
            }
        }));
    }

    /**
     * Creates a new sale order from cart and data. On success the pay types used are stored before
     * the saved order goes to the view, and any failure goes through handleSubmitError.
     */
    public void submitOrder(final ShoppingCart cart, final AddSaleOrderReq data) {
        view.showToast("");
        addDisposable2(managerFactory.getPurchaseManager().addOrder2(cart,
                data, new Callback<AddOrderResp>() {
                    @Override
                    public void onSuccess(AddOrderResp addSaleOrderResp) {
                        saveFinancePayType(data.financeFlow);
                        view.hideKeyboard();

                        // The stock shortage reminder is forwarded only while bit 0 of the
                        // returned orderStatus is clear. A status of 2 keeps stockLackRemind, a
                        // status of 3 forces false, and no refund tips are passed for a new order.
                        boolean remind = (addSaleOrderResp.saleOrder.orderStatus & 1) == 0 ?
                                addSaleOrderResp.stockLackRemind : false;
                        view.onOrderSubmitted(addSaleOrderResp.saleOrder, data.warehouseId,
                                remind,
                                data.isLePay, null, data.deliveryMode);
                    }

                    @Override
                    public void onError(Throwable t) {
                        handleSubmitError(t);
                    }
                }));
    }

    /**
     * The screen, for the package's follow-up callbacks of saveDraftOrder.
     */
    CheckOutActivity checkOutView() {
        return view;
    }

    /**
     * Keeps a request started by those callbacks, so it is disposed with this presenter.
     */
    void keepDisposable(Disposable disposable) {
        addDisposable2(disposable);
    }

    /**
     * The cart is copied before resetShoppingCart2 runs, so SaveCartCallback acts on the orderId,
     * sysVersion, status and source the cart had before the reset. targetId and remark are handed
     * on unchanged.
     */
    public void saveDraftOrder(long targetId, String remark) {
        view.showErrorCode(R.string.saving);
        ShoppingCart copiedCart = managerFactory.getPurchaseManager().getCartCopy();
        addDisposable2(managerFactory.getPurchaseManager().resetShoppingCart2(new
                SaveCartCallback(this, copiedCart, targetId, remark)));
    }

    /**
     * Same flow as submitOrder but through updateOrder2. Here stockLackRemind is passed whatever
     * the order status is, and the response's refundTips reach the view.
     */
    public void submitSaleOrder(ShoppingCart cart, AddSaleOrderReq data) {
        view.showToast("");
        addDisposable2(managerFactory.getPurchaseManager().
                updateOrder2(cart, data, new Callback<AddOrderResp>() {
                    @Override
                    public void onSuccess(AddOrderResp addSaleOrderResp) {
                        saveFinancePayType(data.financeFlow);
                        view.hideKeyboard();
                        view.onOrderSubmitted(addSaleOrderResp.saleOrder, data.warehouseId,
                                addSaleOrderResp.stockLackRemind,
                                data.isLePay, addSaleOrderResp.refundTips,
                                data.deliveryMode);
                    }

                    @Override
                    public void onError(Throwable t) {
                        handleSubmitError(t);
                    }
                }));
    }

    /**
     * Remembers the pay types of the last submitted order under fixed DataManager keys. A null
     * financeFlow saves nothing, and the freight pay type is written only when otherReceivable is
     * nonzero, so a zero amount keeps whatever was stored before.
     */
    private void saveFinancePayType(OrderFinanceReq financeFlow) {
        if (financeFlow != null) {
            PayType currentPayType = new PayType();
            currentPayType.payTypeId = financeFlow.payTypeId;
            currentPayType.payTypeName = financeFlow.payTypeName;
            DataManager.getInstance().saveObject("local.pay.type", currentPayType, false);

            if (financeFlow.otherReceivable != 0) {
                PayType freightPayType = new PayType();
                freightPayType.payTypeId = financeFlow.otherReceivablePayTypeId;
                freightPayType.payTypeName = financeFlow.otherReceivablePayTypeName;
                DataManager.getInstance().saveObject("local.pay.type.Freight", freightPayType, false);
            }
        }
    }

    /**
     * Ends in view.onOrderChecked with the same arguments unless a whole-cart warehouse check is
     * needed and finds a mismatch or fails.
     */
    public void checkWarehouseAndSubmit(ShoppingCart cart, AddSaleOrderReq data,
                                        boolean printAfterSave,
                                        boolean skipWarehouseCheck) {
        view.showErrorCode(R.string.saving);

        // The check runs only when it is not skipped, the cart has an orderExtendEntity with a
        // nonzero batchDeliveryType, and warehouseId is positive; otherwise the order is passed
        // straight on.
        if (!skipWarehouseCheck && cart.orderExtendEntity != null &&
                cart.orderExtendEntity.batchDeliveryType != 0 && cart.warehouseId > 0) {
            addDisposable2(managerFactory.getPurchaseManager().validateWholeCartForWarehouse(
                    3,
                    cart.warehouseId,
                    new Callback<ValidateShoppingCartRes>() {
                        @Override
                        public void onSuccess(ValidateShoppingCartRes validateShoppingCartRes) {
                            // A zero inconsistentWarehouseCount lets the order through. Any
                            // mismatch hands the offending skuInfos plus the original arguments to
                            // the view, and a failed check only calls hideKeyboard, so nothing
                            // proceeds.
                            if (validateShoppingCartRes.inconsistentWarehouseCount == 0) {
                                view.onOrderChecked(cart, data, printAfterSave);
                            } else {
                                view.showBatchWarehouseError(validateShoppingCartRes.skuInfos, cart, data, printAfterSave);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideKeyboard();
                        }
                    }
            ));
        } else {
            view.onOrderChecked(cart, data, printAfterSave);
        }
    }

    /**
     * Resets the shopping cart and reports onSaveSuccess or onResetCartFailed; the returned cart
     * is not used.
     */
    public void refreshCart() {
        view.showErrorCode(R.string.loading);
        addDisposable2(managerFactory.getPurchaseManager().resetShoppingCart2(new Callback<ShoppingCart>() {
            @Override
            public void onSuccess(ShoppingCart shoppingCart) {
                view.hideKeyboard();
                view.onSaveSuccess();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.onResetCartFailed();
            }
        }));
    }

    /**
     * Returns without any view call for a null or visitor cart. Otherwise the customer is
     * reloaded, kept in the customer field and checked together with the stored tradeCollect; a
     * failed load stops the flow after hideKeyboard.
     */
    public void loadCustomerAndSubmit(final ShoppingCart cart, final AddSaleOrderReq data, final
    boolean printAfterSave) {
        if (cart == null || cart.isVisitor()) return;

        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().loadCustomer(cart.customerId, true,
                new Callback<Customer>() {
                    @Override
                    public void onSuccess(Customer customer) {
                        view.hideKeyboard();
                        CheckOutPresenter.this.customer = customer;
                        view.checkCustomerCredit(cart, customer, tradeCollect, data, printAfterSave);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideKeyboard();
                    }
                }));
    }

    /**
     * Reads stores already held by the sale manager, with no request made.
     */
    public void loadStores() {
        List<Store> stores = managerFactory.getSaleManager().getStores();
        view.onStoresLoaded(stores);
    }

    /**
     * Filters the sale manager's warehouse list, then sends it to the view in one of two shapes
     * chosen by productFlag.
     */
    public void loadWarehouses() {
        List<Warehouse> warehouses = managerFactory.getSaleManager().getWarehouses(true);

        boolean hasMinorWorkOrder = corpSettingManager.getCorpRead().isHasMinorWorkOrder();

        if (warehouses != null && !warehouses.isEmpty()) {
            // Each loop removes only the first match, through the iterator. Without the minor work
            // order setting the work-order warehouse is dropped; with it, the work-order backup
            // warehouse is dropped unless the cart's customer is a replenishment customer.
            if (!hasMinorWorkOrder) {
                for (Iterator<Warehouse> it = warehouses.iterator(); it.hasNext(); ) {
                    Warehouse warehouse = it.next();
                    if (warehouse.isWorkOrderWarehouse()) {
                        it.remove();
                        break;
                    }
                }
            } else if (!managerFactory.getPurchaseManager().getCartRead().isReplenishmentCustomer()) {
                for (Iterator<Warehouse> it = warehouses.iterator(); it.hasNext(); ) {
                    Warehouse warehouse = it.next();
                    if (warehouse.isWorkOrderBackupWarehouse()) {
                        it.remove();
                        break;
                    }
                }
            }
        }

        // Bit 0x80 of productFlag takes precedence and sends the expanded options from
        // buildWarehouseOptions. Otherwise bit 0x40 together with branch support sends the
        // filtered list as is, which may be null, and with neither the view gets no call.
        if ((managerFactory.getSaleManager().getProductSetting2().productFlag & 0x80L) != 0) {
            view.onWarehouseOptionsLoaded(buildWarehouseOptions(warehouses));
        } else if (managerFactory.getSaleManager().isBranchEnabled() && (managerFactory.getSaleManager().getProductSetting2().productFlag
                & 0x40L) != 0) {
            view.onWarehousesLoaded(warehouses);
        }
    }

    /**
     * Expands n warehouses into 2n + 3 options keyed by warehouseId, warehouseType and
     * deliveryMode, which getWarehouseLabel matches against the cart. For warehouses A and B the
     * order is designated (id 0, mode 1, type 1), A and B (mode 1, type 2), designated (id 0, mode
     * 0, type 1), undesignated (id 0, mode 0, type 0), then A and B again (mode 0, type 2). A null
     * or empty list gives an empty result.
     */
    private List<Warehouse> buildWarehouseOptions(List<Warehouse> warehouses) {
        List<Warehouse> result = new ArrayList<>();
        if (warehouses == null) return result;

        if (!warehouses.isEmpty()) {
            Warehouse designated = new Warehouse();
            designated.warehouseId = 0;
            designated.deliveryMode = 1;
            designated.warehouseType = 1;
            designated.warehouseName = KpApp.getInstance().getString(R.string.order_designated_warehouse);
            result.add(designated);
        }

        for (Warehouse warehouse : warehouses) {
            // New objects are built, so the caller's Warehouse entries keep their own deliveryMode
            // and warehouseType.
            Warehouse copy = new Warehouse();
            copy.warehouseId = warehouse.warehouseId;
            copy.warehouseFlag = warehouse.warehouseFlag;
            copy.deliveryMode = 1;
            copy.warehouseType = 2;
            copy.warehouseName = warehouse.warehouseName;
            result.add(copy);
        }

        if (!warehouses.isEmpty()) {
            Warehouse passiveDesignated = new Warehouse();
            passiveDesignated.warehouseId = 0;
            passiveDesignated.deliveryMode = 0;
            passiveDesignated.warehouseType = 1;
            passiveDesignated.warehouseName = KpApp.getInstance().getString(R.string.order_designated_warehouse);
            result.add(passiveDesignated);

            Warehouse passiveUndesignated = new Warehouse();
            passiveUndesignated.warehouseId = 0;
            passiveUndesignated.deliveryMode = 0;
            passiveUndesignated.warehouseType = 0;
            passiveUndesignated.warehouseName = KpApp.getInstance().getString(R.string.undesignated_warehouse);
            result.add(passiveUndesignated);
        }

        for (Warehouse warehouse : warehouses) {
            Warehouse copy = new Warehouse();
            copy.warehouseId = warehouse.warehouseId;
            copy.warehouseFlag = warehouse.warehouseFlag;
            copy.deliveryMode = 0;
            copy.warehouseType = 2;
            copy.warehouseName = warehouse.warehouseName;
            result.add(copy);
        }

        return result;
    }

    /**
     * A visitor cart is bound right away and clears tradeCollect. Any other cart is bound only
     * inside loadTradeCollect, so if the trade load fails bindCart is not called and onLoadError
     * follows.
     */
    public void loadCart() {
        view.showErrorCode(R.string.loading);
        addDisposable2(managerFactory.getPurchaseManager().fetchCart(new Callback<ShoppingCart>() {
            @Override
            public void onSuccess(ShoppingCart cart) {
                if (cart.isVisitor()) {
                    view.hideKeyboard();
                    view.bindCart(cart);
                    tradeCollect = null;
                    view.onTradeCollectLoaded(tradeCollect);
                    return;
                }
                loadTradeCollect(cart);
            }

            @Override
            public void onError(Throwable error) {
                view.hideKeyboard();
                view.onLoadError();
            }
        }));
    }

    /**
     * Mode 1 maps to the direct outbound text and mode 0 to warehouse delivery; any other mode
     * yields an empty string.
     */
    public String getDeliveryTypeName(int deliveryMode) {
        if (deliveryMode == 1) {
            return KpApp.getInstance().getString(R.string.direct_outbound);
        }

        if (deliveryMode == 0) {
            return KpApp.getInstance().getString(R.string.warehouse_delivery);
        }

        return "";
    }

    /**
     * Builds the warehouse text for the cart from the sale manager's list, which here is not
     * filtered as in loadWarehouses. No match, or a deliveryType other than 0 or 1, gives an empty
     * string.
     */
    public String getWarehouseLabel(ShoppingCart cart) {
        List<Warehouse> warehouses = managerFactory.getSaleManager().getWarehouses(true);
        if (cart.deliveryType == 1) {
            warehouses = buildWarehouseOptions(warehouses);
        }

        StringBuilder builder = new StringBuilder();
        // For deliveryType 1 the cart's lockStockType is compared with warehouseType. Mode 0, lock
        // type 0 and warehouse 0 is the undesignated option and gets its label directly. Otherwise
        // warehouseId 7, lockStockType 2 and deliveryMode 1, for example, match the mode-1 copy of
        // warehouse 7 and read as the direct outbound text, a dash and that warehouse's name.
        if (cart.deliveryType == 1) {
            if (cart.deliveryMode == 0 && cart.lockStockType == 0 && cart.warehouseId == 0) {
                builder.append(getDeliveryTypeName(cart.deliveryMode));
                builder.append("-").append(KpApp.getInstance().getString(R.string.undesignated_warehouse));
            } else {
                for (Warehouse warehouse : warehouses) {
                    if (warehouse.warehouseId == cart.warehouseId && warehouse.warehouseType == cart
                            .lockStockType &&
                            warehouse.deliveryMode == cart.deliveryMode) {
                        builder.append(getDeliveryTypeName(cart.deliveryMode));
                        builder.append("-").append(warehouse.warehouseName);
                        break;
                    }
                }
            }
        } else if (cart.deliveryType == 0) {
            // For deliveryType 0 only the id is compared, and the plain name is used.
            for (Warehouse warehouse : warehouses) {
                if (warehouse.warehouseId == cart.warehouseId) {
                    builder.append(warehouse.warehouseName);
                    break;
                }
            }
        }
        return builder.toString();
    }

    /**
     * Returns the cached default warehouse when there is one. Otherwise it returns null at once
     * and loads the warehouse list; on success the view receives whatever default the manager then
     * has, which may still be null, and a failure is ignored.
     */
    public Warehouse getDefaultWarehouse() {
        Warehouse warehouse = managerFactory.getSaleManager().getDefaultWarehouse();
        if (warehouse != null) return warehouse;

        addDisposable2(managerFactory.getSaleManager().loadWarehouses(new Callback<List<Warehouse>>() {
            @Override
            public void onSuccess(List<Warehouse> warehouses) {
                view.setWarehouseFromCloud(managerFactory.getSaleManager().getDefaultWarehouse());
            }

            @Override
            public void onError(Throwable error) {
            }
        }));
        return null;
    }

    /**
     * Error handler for the save-draft chain. Code 130005 first posts an OrderChangeEvent of type
     * 3 for orderId and then falls through to the shared branch, which posts a CartSnapshot
     * holding null and shows the server message. Codes not listed only get hideKeyboard.
     */
    void handleStockError(Throwable t, long orderId) {
        view.hideKeyboard();
        ApiException wrapper = ApiException.wrap(t);
        switch (wrapper.getCode()) {
            case 130005:
                TaskDispatcher.getInstance().post(new OrderManager.OrderChangeEvent
                        (3, orderId));
            case 210028:
            case 210029:
            case 210045:
            case 210103:
            case 210104:
            case 210107:
                TaskDispatcher.getInstance().post(new OrderManager.CartSnapshot(null));
                view.showMessage(wrapper.getMsg());
                break;
        }
    }

    /**
     * Maps submit failures to view reactions; unlisted codes end after hideKeyboard with nothing
     * shown.
     */
    private void handleSubmitError(Throwable t) {
        view.hideKeyboard();
        ApiException wrapper = ApiException.wrap(t);
        switch (wrapper.getCode()) {
            case 210028:
                view.showResultDialog(wrapper.getMsg(), true, false);
                break;
            // 210100 reloads the trade summary with no cart and then falls through to the same
            // plain dialog as the codes below it.
            case 210100:
                loadTradeCollect(null);
            case 210029:
            case 210041:
            case 210045:
            case 210103:
            case 210104:
                view.showResultDialog(wrapper.getMsg(), false, false);
                break;
            // These codes also post a CartSnapshot holding null before the dialog, and only here
            // is its third flag true.
            case 210060:
            case 210074:
            case 210108:
                TaskDispatcher.getInstance().post(new OrderManager.CartSnapshot(null));
                view.showResultDialog(wrapper.getMsg(), false, true);
                break;
            case 210297:
                view.showResultDialog(wrapper.getMsg(), false, false);
                break;
            // 210131 leaves the screen through onBackPressed instead of showing a dialog.
            case 210131:
                if (view != null) {
                    view.onBackPressed();
                }
                break;
        }
    }

    /**
     * Sends the express details with a null callback and ignores the returned value, so nothing
     * here reacts to the outcome and the request is not kept with this presenter's disposables.
     */
    public void addExpressOrder(long orderId, OrderExpressInfo orderExpressInfo) {
        AddOrderExpressReq req = buildExpressRequest(orderExpressInfo, orderId);
        managerFactory.getPurchaseManager().addOrderExpress2(req, null);
    }

    /**
     * Wraps one OrderExpressInfo in a request. The same orderId serves as both deliveryOrderId and
     * saleOrderId, orderType is 1, the distributor fields are copied from the info, and corpId
     * comes from the session.
     */
    private AddOrderExpressReq buildExpressRequest(OrderExpressInfo orderExpressInfo, long
            orderId) {
        AddOrderExpressReq req = new AddOrderExpressReq();
        req.addOrderExpressEntities = new ArrayList<>();
        req.addOrderExpressEntities.add(orderExpressInfo);
        req.corpId = corpManager.getSession().getCorpId();
        req.orderType = 1;
        req.deliveryOrderId = orderId;
        req.saleOrderId = orderId;
        req.distributor = orderExpressInfo.distributor;
        req.distributorId = orderExpressInfo.distributorId;
        return req;
    }

    /**
     * Collections.sort is stable, so staff with the same role keep the order the server returned.
     */
    public void loadStaffs(Store currentStore) {
        addDisposable2(managerFactory.getSaleManager().queryStoreStaff2(currentStore.storeId, new
                Callback<List<Staff>>() {
                    @Override
                    public void onSuccess(List<Staff> staffs) {
                        // 按角色排序
                        Collections.sort(staffs, Comparator.comparingInt(staff -> staff.role));

                        // The first staff whose id equals the staff manager's id is marked chosen;
                        // with no match nothing is chosen.
                        if (!staffs.isEmpty()) {
                            for (Staff staff : staffs) {
                                if (staff.staffId == DIProvider.getStaffManager().getStaffId()) {
                                    staff.choose = true;
                                    break;
                                }
                            }
                        }
                        view.onStaffsLoaded(staffs);
                    }

                    @Override
                    public void onError(Throwable error) {
                        view.onLoadError();
                    }
                }));
    }

    /**
     * Adds the remark to DataManager's recent-items list under a fixed key.
     */
    public void saveProductRemark(String skuRemark) {
        DataManager.getInstance().addRecentItem("local.order.checkout.productRemark", skuRemark, false);
    }

    /**
     * onStockAdded is called whether addByStockOut2 succeeds or fails, so the checkout flow
     * continues either way; only success shows the confirmation message.
     */
    public void addStock(Order order, long warehouseId, boolean isLePay) {
        addDisposable2(DIProvider.getShopManager().getSyncManager().addByStockOut2(order.orderId, warehouseId, new
                Callback<ApiVoidResp>() {
                    @Override
                    public void onSuccess(ApiVoidResp data) {
                        view.showMessage(R.string.add_stock_order_succeed);
                        view.onStockAdded(order, isLePay);
                    }

                    @Override
                    public void onError(Throwable error) {
                        view.onStockAdded(order, isLePay);
                    }

                }));
    }

    /**
     * Persists the selection flag under the entry's own key. Only the deliver entry also stores
     * its copy count, which buildPrintTypes reads back.
     */
    public void savePrintType(PrintTypeInfo printTypeInfo) {
        DataManager.getInstance().saveObject(printTypeInfo.key, printTypeInfo.isSelect, false);

        if (printTypeInfo.key.equals("local.order.checkout.deliver.print")) {
            DataManager.getInstance().saveObject("local.order.checkout.deliver.print.num", printTypeInfo.deliverNum,
                    false);
        }
    }

    /**
     * Returns four entries in fixed order: local, cloud, remote, deliver. Arrays.asList gives a
     * fixed-size list, so callers cannot add or remove entries.
     */
    public List<PrintTypeInfo> buildPrintTypes() {
        PrintTypeInfo local = new PrintTypeInfo(view.getContext2().getString(R.string
                .sale_order), view
                .getContext2().getString(R.string.local_print), "local.order.checkout.print");
        local.isSelect = Boolean.parseBoolean(DataManager.getInstance()
                .loadUserValue("local.order.checkout.print", false));

        PrintTypeInfo cloudTemplate = new PrintTypeInfo(view.getContext2().getString(R.string
                .sale_order), view
                .getContext2().getString(R.string.cloud_print), "local.order.checkout.cloud.print");
        cloudTemplate.isSelect = Boolean.parseBoolean(DataManager.getInstance()
                .loadUserValue("local.order.checkout.cloud.print", false));

        CorpSettingRead currentCorpSettingRead = managerFactory.getSaleManager().getCorpSettingRead();
        boolean remoteEnable = false;
        // Remote printing needs bit 0x400 of departmentFlag, bit 0 of printFlag, and a non-empty
        // remotePrints whose numeric value differs from the current staff id. A non-numeric
        // remotePrints makes Long.parseLong throw NumberFormatException.
        if ((currentCorpSettingRead.getDepartmentFlag() & 0x400L) != 0 &&
                (currentCorpSettingRead.getPrintFlag() & 1) != 0 && !TextUtils
                .isEmpty(currentCorpSettingRead.getRemotePrints()) && Long.parseLong
                (currentCorpSettingRead.getRemotePrints()) != DIProvider.getStaffManager().getStaffId
                ()) {
            remoteEnable = true;
        }
        PrintTypeInfo remote = new PrintTypeInfo(view.getContext2().getString(R.string
                .sale_order), view
                .getContext2().getString(R.string.remote_print), "local.order.checkout.remote.print");
        remote.shouldShow = remoteEnable;
        // A stored selection counts only when the option is enabled, so a disabled remote or
        // deliver entry is never preselected.
        remote.isSelect = remoteEnable && Boolean.parseBoolean(DataManager.getInstance()
                .loadUserValue("local.order.checkout.remote.print", false));

        PrintManager printManager = managerFactory.getCashManager();
        // Deliver printing is enabled when settings type 0 has a cloud template, or any other type
        // has a template type.
        boolean deliverEnable = printManager.loadDeliverSettingType() == 0 ?
                (printManager.loadDeliverCloudTemplate() != null) :
                (printManager.loadDeliverTemplateType() != null);

        // The copy count defaults to 1 when nothing is stored, and Integer.parseInt throws on a
        // non-numeric stored value.
        int deliverNum = Integer.parseInt(DataManager.getInstance().loadCurrentUserString(
                "local.order.checkout.deliver.print.num", false, "1"));

        PrintTypeInfo deliver = new PrintTypeInfo(view.getContext2().getString(R.string
                .deliver_surface_order), String.format(view.getContext2().getString(R.string
                .deliver_num_formal), deliverNum), "local.order.checkout.deliver.print");
        deliver.deliverNum = deliverNum;
        deliver.isSelect = deliverEnable && Boolean.parseBoolean(DataManager.getInstance()
                .loadUserValue("local.order.checkout.deliver.print", false));
        deliver.shouldShow = deliverEnable;

        return Arrays.asList(local, cloudTemplate, remote, deliver);
    }

    /**
     * Fetches the customer with the second argument false, unlike the true used by
     * loadCustomerAndSubmit. Only success notifies the view, and the customer field is not
     * touched.
     */
    public void loadCustomer(long customerId) {
        addDisposable2(managerFactory.getSaleManager().loadCustomer(customerId, false,
                new Callback<Customer>() {
                    @Override
                    public void onSuccess(Customer customer) {
                        view.onCustomerLoaded(customer);
                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                }));
    }

    /**
     * On success the addresses go to an address dialog; on failure only hideKeyboard is called.
     */
    public void loadAddresses(long customerId) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().loadCustomerAddresses(customerId,
                new Callback<List<CustomerAddressBean>>() {
                    @Override
                    public void onSuccess(List<CustomerAddressBean> data) {
                        view.hideKeyboard();
                        view.showAddressDialog(data);
                    }

                    @Override
                    public void onError(Throwable error) {
                        view.hideKeyboard();
                    }
                }));
    }

    public StaffGenericEntity getStaffEntity() {
        return managerFactory.getSaleManager().getStaffGenericEntity();
    }
}
