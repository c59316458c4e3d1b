/*
 * Serves the checkout screen. Store, pay-type and warehouse lists are read synchronously from the
 * corp manager, while cart and order work runs asynchronously through the order manager, with each
 * call registered via addDisposable2. Results are pushed to the inherited view field. After an
 * order is saved or submitted successfully, its pay type is stored as the last one used.
 */
package com.cytatix.operator.biz.offline.checkout;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.pojo.OfflineSaleEntity;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;

import app.callback.Callback;

import java.util.List;

import javax.inject.Inject;

public class OfflineCheckOutPresenterImpl extends BasePresenter<OfflineCheckOutView> implements
        OfflineCheckOutPresenter {

    @Inject
    OfflineCorpManager offlineDataManager;
    @Inject
    OfflineOrderManager offlineOrderManager;

    /**
     * Fields stay null until member injection sets them.
     */
    @Inject
    OfflineCheckOutPresenterImpl() {
    }

    @Override
    public void loadWarehouses() {
        // This list is changed in place below (names get a suffix and an entry is inserted), so
        // the manager must return a modifiable list.
        List<Warehouse> list = offlineDataManager.getWarehouses(true);
        // Needs permission 512 and bit 0x80 of productFlag; when both hold, the return skips the
        // second check.
        if (AuthorityUtils.hasCommonPermission(512L)
                && (CorpSettingUtils.getProductSetting().productFlag & 0x80L) != 0) {
            String directOutbound = KpApp.getAppResources().getString(R.string.direct_outbound);
            for (Warehouse warehouse : list) {
                // Example: a warehouse named A becomes A followed by the direct_outbound text,
                // since %s%s just joins the two.
                warehouse.warehouseName = String.format("%s%s", warehouse.warehouseName, directOutbound);
            }
            // Extra entry with id 0 for "no outbound"
            Warehouse warehouse = new Warehouse();
            warehouse.warehouseId = 0L;
            warehouse.warehouseName = KpApp.getInstance().getString(R.string.no_outbound);
            // Index 0 puts the no-outbound entry first.
            list.add(0, warehouse);
            view.showWarehouses(list);
            return;
        }
        // With the online flag and bit 0x40 set, the list is shown unchanged; if neither branch
        // matches, showWarehouses is not called.
        if (CorpSettingUtils.isOnlineFlagSet()
                && (CorpSettingUtils.getProductSetting().productFlag & 0x40L) != 0) {
            view.showWarehouses(list);
        }
    }

    @Override
    public void checkCart() {
        // The cart returned by resetCartAsync is not used; the view only gets onCartChecked, and
        // it hears nothing on failure.
        addDisposable2(offlineOrderManager.resetCartAsync(new Callback<OfflineShoppingCart>() {
            @Override
            public void onSuccess(OfflineShoppingCart offlineShoppingCart) {
                view.onCartChecked();
            }

            @Override
            public void onError(Throwable theError) {
            }
        }));
    }

    /**
     * Only the id and name are copied into the stored PayType; a null finance request saves
     * nothing.
     */
    private void saveLastPayType(OrderFinanceReq orderFinanceReq) {
        if (orderFinanceReq != null) {
            PayType payType = new PayType();
            payType.payTypeId = orderFinanceReq.payTypeId;
            payType.payTypeName = orderFinanceReq.payTypeName;
            DataManager.getInstance().saveObject("local.pay.type", payType, false);
        }
    }

    @Override
    public void saveProductRemark(String productRemark) {
        DataManager.getInstance().addRecentItem("local.order.checkout.productRemark", productRemark, false);
    }

    @Override
    public void loadStores() {
        view.showStores(offlineDataManager.getStores());
    }

    @Override
    public void loadCart() {
        addDisposable2(offlineOrderManager.getCartAsync(new Callback<OfflineShoppingCart>() {
            @Override
            public void onSuccess(OfflineShoppingCart offlineShoppingCart) {
                view.showCart(offlineShoppingCart);
            }

            @Override
            public void onError(Throwable theError) {
                // getMessage may be null and is passed on as is.
                view.showMessage(theError.getMessage());
            }
        }));
    }

    @Override
    public void saveSaleOrder(OfflineSaleEntity entity, AddSaleOrderReq orderReq) {
        // Updates an existing order; submitSaleOrder adds one and otherwise handles the result the
        // same way.
        addDisposable2(offlineOrderManager.updateOrderAsync(entity, orderReq, new Callback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                // The Long is unboxed into a long parameter, so the manager must not deliver null.
                view.showSaleOrderSuccess(aLong);
                // The pay type is recorded only after success, never when the order fails.
                saveLastPayType(orderReq.financeFlow);
            }

            @Override
            public void onError(Throwable theError) {
                // Failure only hides the keyboard; no message is shown here.
                view.hideKeyboard();
            }
        }));
    }

    @Override
    public void submitSaleOrder(OfflineSaleEntity entity, AddSaleOrderReq orderReq) {
        addDisposable2(offlineOrderManager.addOrderAsync(entity, orderReq, new Callback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                view.showSaleOrderSuccess(aLong);
                saveLastPayType(orderReq.financeFlow);
            }

            @Override
            public void onError(Throwable theError) {
                view.hideKeyboard();
            }
        }));
    }

    @Override
    public void loadPayTypes() {
        view.showPayTypes(offlineDataManager.getPayTypes());
    }
}
