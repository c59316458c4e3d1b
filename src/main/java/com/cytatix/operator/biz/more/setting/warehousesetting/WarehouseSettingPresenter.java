/*
 * Drives the warehouse setting screen. It loads product and corporation settings through the sale
 * manager of the injected ManagerRegistry. It rewrites bit flags on a ModuleSettingReq to match
 * the kind of change the screen reports. It then either saves the module or first asks the server
 * to check it, and a close hint is shown if the check passes. Every request is registered with
 * addDisposable2 and answers through the view inherited from BasePresenter. Failed saves and
 * failed module checks go through handleError, and settingManager must be injected before any
 * public method runs.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.ModuleSettingReq;
import com.cytatix.operator.utils.SerializeUtils;

import javax.inject.Inject;

public class WarehouseSettingPresenter extends BasePresenter<WarehouseSettingActivity> {

    /**
     * WarehouseSettingPresenterMembersInjector assigns this field directly, and every request in
     * this class goes through its getSaleManager().
     */
    @Inject
    ManagerRegistry settingManager;

    /**
     * WarehouseSettingPresenterFactory calls this constructor, and settingManager stays null until
     * the members injector has run.
     */
    @Inject
    WarehouseSettingPresenter() {

    }

    /**
     * Passing false takes the render branch of loadCorporationSetting instead of onSaveSucceed.
     */
    public void reloadCorporationSetting() {
        loadCorporationSetting(false);
    }

    /**
     * On success the product setting is rendered, and any failure closes the screen through
     * finishActivity without showing an error.
     */
    public void loadProductSetting() {
        addDisposable2(settingManager.getSaleManager().loadProductSetting(new Callback<ProductSetting>() {
            @Override
            public void onSuccess(ProductSetting response) {
                view.renderProductSetting(response);
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishActivity();
            }
        }));
    }

    /**
     * saveSucceed decides what a successful load does: true calls onSaveSucceed and does not
     * render the response, while false renders it. A failed load hides the keyboard and closes the
     * screen in either case.
     */
    public void loadCorporationSetting(final boolean saveSucceed) {
        view.showToast("");
        addDisposable2(settingManager.getSaleManager().loadCorporationSetting(new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting response) {
                view.hideKeyboard();
                if (saveSucceed) {
                    view.onSaveSucceed();
                } else {
                    view.renderCorporationSetting(response);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                view.finishActivity();
            }
        }));
    }

    /**
     * 按更新类型联动可用库存标志位，然后保存
     */
    public void updateAvailableStockFlag(ModuleSettingReq module, int updateType) {
        // Type 3 makes bits 2 and 4 follow bit 1: if bit 1 is set both are turned on, and if it is
        // clear both are turned off. For example, flag 1 becomes 7 and flag 6 becomes 0.
        if (updateType == 3) {
            if ((module.availableStockFlag & 1) == 0) {
                module.availableStockFlag &= ~4;
                module.availableStockFlag &= ~2;
            } else {
                module.availableStockFlag = module.availableStockFlag | 4;
                module.availableStockFlag = module.availableStockFlag | 2;
            }
            saveModuleSettings(module, false);
        } else if (updateType == 4) {
            // Type 4 clears bit 1 only when bits 2 and 4 are both clear, so flag 1 becomes 0 while
            // 3 or 5 stay unchanged. Every branch of this method saves with isOpen false.
            if ((module.availableStockFlag & 2) == 0 && (module.availableStockFlag & 4) == 0) {
                module.availableStockFlag = module.availableStockFlag & ~1;
            }
            saveModuleSettings(module, false);
        } else {
            saveModuleSettings(module, false);
        }
    }

    /**
     * 按更新类型联动模块标志位，然后保存或先请求关闭
     */
    public void handleModuleFlagChange(final ModuleSettingReq module, CorporationSetting corporationSetting, int updateType) {
        // Only cases 1 and 2 can save with isOpen true or go through updateModuleSetting. The
        // other cases adjust moduleFlag and save with isOpen false.
        switch (updateType) {
            case 1:

                if ((module.moduleFlag & 1) != 0) {
                    // When bit 1 is set, 0x40 is set on corporationSetting.stockOrderFlag itself
                    // and copied into the request, so the caller's object changes before the save
                    // is answered.
                    module.stockOrderFlag = corporationSetting.stockOrderFlag |= 0x40;
                    saveModuleSettings(module, true);
                } else {
                    // When bit 1 is clear, moduleFlag loses 8 and 0x40, and 0x40 is also cleared
                    // on both the request and corporationSetting.
                    module.moduleFlag = module.moduleFlag & ~8;
                    module.moduleFlag = module.moduleFlag & ~0x40;
                    module.stockOrderFlag = corporationSetting.stockOrderFlag &= ~0x40;

                    ProductSetting setting = settingManager.getSaleManager().getProductSetting();
                    // This sets 0x40 and clears 0x80 on both the cached product setting and the
                    // request. For example, productFlag 0x80 becomes 0x40, and 0xC0 also becomes
                    // 0x40.
                    module.productFlag = setting.productFlag = (0x40L | setting.productFlag) & ~0x80L;
                    module.costCalculationType = 1;
                    // Nothing is saved here; the server check runs first and, if it passes, the
                    // view shows the close hint for type 1. The objects changed above keep their
                    // new bits whatever the check returns.
                    updateModuleSetting(module, 1);
                }
                break;

            case 2:
                // costCalculationType is set before the bit test, so both the save with isOpen
                // true and the type 2 check carry the value 1.
                module.costCalculationType = 1;
                if ((module.moduleFlag & 2) != 0) {
                    saveModuleSettings(module, true);
                } else {
                    updateModuleSetting(module, 2);
                }
                break;

            case 5:
                // If bit 4 is clear, 0x200 is cleared as well; if bit 4 is set, moduleFlag is sent
                // unchanged.
                if ((module.moduleFlag & 4) == 0) {
                    module.moduleFlag = module.moduleFlag & ~0x200;
                }
                saveModuleSettings(module, false);
                break;

            case 6:
                // If bit 8 is set, 0x40 is cleared, so for example 0x48 becomes 8.
                if ((module.moduleFlag & 8) != 0) {
                    module.moduleFlag = module.moduleFlag & ~0x40;
                }
                saveModuleSettings(module, false);
                break;
            default:
                saveModuleSettings(module, false);
                break;
        }
    }

    /**
     * Codes 160013 to 160019 show the server's message in a dialog, and any other code refreshes
     * the corporation setting. Callers that have already called refreshCorporationSetting get it a
     * second time for those other codes.
     */
    private void handleError(Throwable e) {
        ApiException exception = ApiException.wrap(e);
        switch (exception.getCode()) {
            case 160013:
            case 160014:
            case 160015:
            case 160016:
            case 160017:
            case 160018:
            case 160019:
                view.showErrorDialog(exception.getRespMsg());
                break;
            default:
                view.refreshCorporationSetting();
                break;
        }
    }

    /**
     * Sends req to checkModule. Only a successful check shows the close hint dialog with req and
     * type, and a failed check goes to handleError without its own refresh.
     */
    public void updateModuleSetting(final ModuleSettingReq req, final int type) {
        view.showToast("");
        addDisposable2(settingManager.getSaleManager().checkModule(req, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp response) {
                view.hideKeyboard();
                view.showCloseHintDialog(req, type);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                handleError(throwable);
            }
        }));
    }

    /**
     * 保存入库扫码
     */
    public void saveStockOrderScan(CorporationSetting setting, final int scan) {
        view.showToast("");
        // stockOrderScan is written on the object returned by SerializeUtils.deepCopy rather than
        // on setting, and on success the screen renders the server's reply.
        CorporationSetting copy = SerializeUtils.deepCopy(setting);
        copy.stockOrderScan = scan;
        addDisposable2(settingManager.getSaleManager().updateCorporationSetting(copy, new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting response) {
                view.hideKeyboard();
                view.renderCorporationSetting(response);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                view.refreshCorporationSetting();
                handleError(throwable);
            }
        }));
    }

    /**
     * isOpen is only passed on to onOneKeyStorageModeChanged after a successful save. Within this
     * class it is true only from the open branches of cases 1 and 2 of handleModuleFlagChange.
     */
    public void saveModuleSettings(ModuleSettingReq req, final boolean isOpen) {
        view.showToast("");
        addDisposable2(settingManager.getSaleManager().updateModule(req, new Callback<ApiVoidResp>() {

            @Override
            public void onSuccess(ApiVoidResp response) {
                view.showToastRes(R.string.save_success);
                view.hideKeyboard();
                view.onOneKeyStorageModeChanged(isOpen);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                // A failed save refreshes the screen first, and then handleError decides whether
                // to show a dialog.
                view.refreshCorporationSetting();
                handleError(throwable);
            }
        }));
    }
}
