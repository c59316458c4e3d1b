/*
 * Drives the outbound-stock-mode settings screen: it loads the product setting, checks whether the
 * fast mode may be used, and saves the chosen setting with or without a force flag. Each public
 * call shows the view's toast, runs one sale-manager request registered through addDisposable2,
 * and updates the view from its callback. A successful save ends by calling loadSetting, so the
 * view is filled again from a fresh load.
 */
package app.presenter;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.more.setting.outwarehouseway.OutWarehouseWayActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.NoOpHelper;

public class OutWarehouseWayPresenter extends BasePresenter<OutWarehouseWayActivity> {
    /**
     * 加载当前出库方式设置
     */
    public void loadSetting() {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().loadProductSetting(new Callback<ProductSetting>() {
            @Override
            public void onSuccess(ProductSetting ps) {
                view.hideKeyboard();
                view.onProductSettingLoaded(ps);
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed load leaves nothing to show, so the screen is closed.
                view.hideKeyboard();
                view.closeActivity();
            }
        }));
    }

    /**
     * 强制保存出库方式设置
     */
    public void forceSaveSetting(final ProductSetting ps) {
        saveSetting(ps, true);
    }

    /**
     * 保存出库方式设置，不强制
     */
    public void saveSettingWithoutForce(final ProductSetting ps) {
        saveSetting(ps, false);
    }

    /**
     * Shared by both save entry points; force is passed straight to saveProductSettingWithFlag.
     */
    private void saveSetting(final ProductSetting ps, boolean force) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager().saveProductSettingWithFlag(ps, force, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp res) {
                // Reloading here gives the view the setting as loaded again, not the ps object
                // that was sent.
                NoOpHelper.trackPageEnd("Set_Warehouse_OutboundwayMod");
                loadSetting();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                // The view is refreshed on every failure; only codes 150059 and 150058 also show
                // the error message in a one-button dialog.
                view.onStockModeRefresh();
                ApiException e = ApiException.wrap(t);
                if (e.getCode() == 150059 || e.getCode() == 150058) {
                    view.showOneButtonDialog(e.getMsg());
                }
            }
        }));
    }

    /**
     * 校验出库方式设置
     */
    public void validateSetting(final ProductSetting ps) {
        view.showToast("");
        // The check does not take ps; ps is only carried into whichever dialog follows.
        addDisposable2(DIProvider.getShopManager().getSaleManager().checkCanUseFastStock(new Callback<ValidateResult>() {
            @Override
            public void onSuccess(ValidateResult validateResult) {
                view.hideKeyboard();
                // A true result offers the fast mode; otherwise the detail-mode dialog shows the
                // returned message.
                if (validateResult.result) {
                    view.showFastModeDialog(ps);
                } else {
                    view.showDetailModeDialog(validateResult.msg, ps);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                view.onStockModeRefresh();
            }
        }));
    }
}
