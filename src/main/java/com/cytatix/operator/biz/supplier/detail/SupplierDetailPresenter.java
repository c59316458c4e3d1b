/*
 * Drives the supplier detail screen. Each action shows a toast with empty text, calls a sale or
 * sync manager with a Callback, and passes the returned handle to addDisposable2. Most callbacks
 * then hide the keyboard and forward the result or a dialog to the activity. The presenter is
 * registered on the EventBus in attachView and unregistered in onDestroy, so supplier update
 * events arrive only in between. loadSupplierExtend records the supplier id those events are
 * matched against. Most errors go to handleError, which shows a dialog only for a fixed set of
 * codes and otherwise drops them.
 */
package com.cytatix.operator.biz.supplier.detail;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.SettingSupplier;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierExtend;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SupplierDetailPresenter extends BasePresenter<SupplierDetailActivity> {

    /**
     * Passed to deleteSupplier and checkDeleteSupplier2. The same code is also in handleError's
     * dialog list, so its message is still shown when it comes back as an error.
     */
    private List<Integer> ignoredErrorCodes = Collections.singletonList(230028);

    /**
     * Set on each loadSupplierExtend call and compared with event.time. It starts at 0, so before
     * the first load only an event with time 0 triggers a reload.
     */
    private long currentSupplierId;

    /**
     * settingType is not sent with the request. It is handed back to the view with the result, so
     * the view can tell which setting the reply belongs to.
     */
    public void loadSettingSupplier(long supplierId, int settingType) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager()
                .querySettingSupplier2(supplierId, new Callback<SettingSupplier>() {
                    @Override
                    public void onSuccess(SettingSupplier supplier) {
                        view.hideKeyboard();
                        view.onSettingUpdated(supplier, settingType);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideKeyboard();
                        handleError(throwable);
                    }
                }));
    }

    public void disableSupplier(long supplierId) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager()
                .deleteSupplier(supplierId, ignoredErrorCodes, new Callback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp voidResp) {
                        view.hideKeyboard();
                        view.onDeleteSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideKeyboard();
                        handleError(throwable);
                    }
                }));
    }

    public void saveSettingSupplier(SettingSupplier supplier) {
        view.showToast("");
        supplier.corpId = SessionManager.getInstance().getSession().getCorpId();
        addDisposable2(DIProvider.getShopManager().getSaleManager()
                .updateSupplierSetting(supplier, new Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        view.hideKeyboard();
                        view.reloadTradeCollect();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideKeyboard();
                        handleError(throwable);
                    }
                }));
    }

    /**
     * Errors here are not passed to handleError, so a failed cancel only hides the keyboard and
     * shows no dialog.
     */
    public void deleteSupplier(long supplierId) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager()
                .cancelSupply2(supplierId, new Callback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp aBoolean) {
                        view.hideKeyboard();
                        view.onCancelSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideKeyboard();
                    }
                }));
    }

    /**
     * A successful check asks the user to confirm, with the supplier name formatted into the tip
     * string. On error, only code 230075 shows its message in a dialog, and every other failure is
     * silent.
     */
    public void cancelSupplyProduct(Supplier supplier) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager()
                .checkCancelSupply2(supplier.supplierId, Collections.singletonList(230075), new Callback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp aBoolean) {
                        view.hideKeyboard();
                        view.showStopConfirmDialog(
                                String.format(view.getString(R.string.supplier_cancel_supply_product_tips), supplier.supplierName));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideKeyboard();
                        ApiException apiException = ApiException.wrap(throwable);
                        if (apiException.getCode() == 230075) {
                            view.showOneButtonDialog(apiException.getMsg());
                        }
                    }
                }));
    }

    /**
     * Runs the delete check first. Success only opens the confirmation dialog, and the delete
     * itself is left to the view.
     */
    public void deleteSupplierWithConfirm(long supplierId) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager()
                .checkDeleteSupplier2(supplierId, ignoredErrorCodes, new Callback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp aBoolean) {
                        view.hideKeyboard();
                        view.showDeleteConfirmDialog(view.getString(R.string.have_order_delete_confirm));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideKeyboard();
                        handleError(throwable);
                    }
                }));
    }

    /**
     * For example, code 380008 shows its server message in a one-button dialog, while code 500
     * falls to default and nothing is shown.
     */
    public void handleError(Throwable throwable) {
        ApiException exception = ApiException.wrap(throwable);

        switch (exception.getCode()) {
            case 100005:
            case 230028:
            case 380008:
            case 380018:
                view.showOneButtonDialog(exception.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * On success the keyboard is not hidden here. The follow-up reload through loadSupplierExtend
     * hides it when that request returns.
     */
    public void clearDebt(ClearDebtOrderRequest request, Supplier supplier) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSyncManager().clearDebtStockOrder(request, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                handleError(throwable);
            }

            @Override
            public void onSuccess(VoidResp voidResp) {
                // The reload waits 2000 ms on the main thread, then calls loadSupplierExtend,
                // which also resets currentSupplierId to this supplier.
                TaskDispatcher.getInstance().scheduleOnMain(() -> reloadExtend(supplier), 2000L);
            }

            private void reloadExtend(Supplier supplier) {
                loadSupplierExtend(supplier.supplierId);
            }
        }));
    }

    public void loadSupplierExtend(long supplierId) {
        currentSupplierId = supplierId;
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().loadSupplier(supplierId,
                new Callback<SupplierExtend>() {
                    @Override
                    public void onSuccess(SupplierExtend supplierExtend) {
                        view.hideKeyboard();
                        view.bindSupplierDetail(supplierExtend);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideKeyboard();
                        // A failed load closes the page instead of showing an error, because there
                        // is no supplier detail to bind.
                        view.finishPage();
                    }
                }));
    }

    @Override
    public void attachView(SupplierDetailActivity activity) {
        super.attachView(activity);
        // Registering after super.attachView means the view is already attached when the first
        // event is handled.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The EventBus holds its subscribers, so skipping this would keep delivering events to a
        // presenter whose view is destroyed.
        EventBus.getDefault().unregister(this);
    }

    // Type 3 closes the page; any other update reloads the supplier.
    @Subscribe
    public void onSupplierUpdateEvent(CorporationManager.CountedTime event) {
        // For example, an event with count 3 closes the page whatever its time. With
        // currentSupplierId 42, an event with count 1 and time 42 reloads supplier 42, and one
        // with time 7 is ignored.
        if (event.count == 3) {
            view.finishPage();
        } else if (event.time == currentSupplierId) {
            // Reloads only when the event names the supplier on screen.
            loadSupplierExtend(event.time);
        }
    }

}
