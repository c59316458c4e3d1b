/*
 * Drives the product settings screen by turning each user action into one asynchronous request
 * through the injected CorporationManager, or the staff manager for verification codes, and
 * registering the returned handle with addDisposable2. Every action first calls view.showToast
 * with an empty string, and every result path ends in view.hideKeyboard, either directly or
 * through the callbacks of a chained loadSetting. Failures of write requests usually ask the view
 * to refresh its settings, while most successful writes call loadSetting so the screen shows what
 * the server now holds. updateProductFlag rewrites the bit mask on the caller's setting object
 * itself before the server check runs.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import app.callback.Callback;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.response.CheckProductFlagResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.IndustryFlagUtil;
import com.cytatix.operator.utils.NoOpHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductSettingPresenter extends BasePresenter<ProductSettingActivity> {
    @Inject
    ProductSettingPresenter() {
    }

    /**
     * Set after construction by ProductSettingPresenter_MembersInjector, so it is null until
     * injection runs, and every request method except sendVerifyCode dereferences it.
     */
    @Inject
    CorporationManager productManager;

    /**
     * Fetches the current settings and gives them to the view. A failed load leaves the page
     * through exitPage, and because several saves end by calling this method, a save that succeeds
     * followed by a reload that fails also closes the page.
     */
    public void loadSetting() {
        view.showToast("");
        addDisposable2(productManager.loadProductSetting(new Callback<ProductSetting>() {
            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.exitPage();
            }

            @Override
            public void onSuccess(ProductSetting productSetting) {
                view.hideKeyboard();
                view.onSettingLoaded(productSetting);
            }
        }));
    }

    /**
     * Passing flag 0 makes saveProduct reload the settings on success instead of calling
     * onFlagUpdated.
     */
    public void saveProductDefault(ProductSetting setting, String fromPage) {
        saveProduct(setting, fromPage, 0);
    }

    /**
     * The flag argument only chooses the success path: 0 reloads from the server, and any other
     * value skips the reload and hands the same flag and setting object to onFlagUpdated.
     */
    public void saveProduct(ProductSetting setting, String fromPage, int flag) {
        view.showToast("");
        addDisposable2(productManager.saveProductSetting(setting, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.refreshSettings();
                // Only an ApiException carries a toast message; any other throwable ends after the
                // refresh with no message.
                if (e instanceof ApiException) {
                    view.showToastMessage(((ApiException) e).getToastMsg());
                }
            }

            @Override
            public void onSuccess(VoidResp voidResp) {
                // A null fromPage skips page tracking.
                if (fromPage != null) {
                    NoOpHelper.trackPageEnd(fromPage);
                }
                if (flag == 0) {
                    loadSetting();
                } else {
                    view.hideKeyboard();
                    view.onFlagUpdated(flag, setting);
                }
            }
        }));
    }

    /**
     * 更新属性
     */
    public void saveAttrs(ProductSetting setting, String fromPage) {
        view.showToast("");
        // Only the setting's attribute list is sent, not the rest of the setting.
        addDisposable2(productManager.updateProductAttrs(setting.attrList, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.refreshSettings();
            }

            @Override
            public void onSuccess(VoidResp voidResp) {
                // Unlike saveProduct, there is no null check before tracking, so fromPage is
                // passed on as given.
                NoOpHelper.trackPageEnd(fromPage);
                loadSetting();
            }
        }));
    }

    public void saveProductInfo(ProductSetting setting, String price, String purchasePrice) {
        view.showToast("");
        // The price strings are forwarded unparsed, and a successful save closes the storage
        // dialog before reloading.
        addDisposable2(productManager.updateProductFlag2(setting, false, price, purchasePrice, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.refreshSettings();
                if (e instanceof ApiException) {
                    view.showToastMessage(((ApiException) e).getToastMsg());
                }
            }

            @Override
            public void onSuccess(VoidResp voidResp) {
                view.dismissStorageDialog();
                loadSetting();
            }
        }));
    }

    /**
     * Only the product id is sent. Success reloads the settings, and failure refreshes them
     * without showing any message.
     */
    public void deleteProduct(long productId) {
        view.showToast("");
        addDisposable2(productManager.updateProductFlagExtend(productId, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.refreshSettings();
            }

            @Override
            public void onSuccess(VoidResp voidResp) {
                loadSetting();
            }
        }));
    }

    /**
     * A successful update does not reload, so the view keeps the value it already shows, while a
     * failed update refreshes it to drop the unsaved value.
     */
    public void updateField(String updateField, Object value) {
        view.showToast("");
        addDisposable2(productManager.updateCorporationSettingExtend(updateField, value, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.refreshSettings();
            }

            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode(String emailOrPhone) {
        view.showToast("");
        // Both branches below share this callback. Success refreshes the storage location dialog,
        // and failure only hides that dialog's loading state.
        Callback<VoidResp> callback = new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.hideStorageLocationLoading();
            }

            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideKeyboard();
                view.refreshStorageLocationDialog();
            }
        };
        if (emailOrPhone.contains("@")) {
            addDisposable2(DIProvider.getStaffManager().sendEmailCode(emailOrPhone, 18, callback));
        } else {
            addDisposable2(DIProvider.getStaffManager().sendSmsCode(emailOrPhone, 18, callback));
        }
    }

    /**
     * 检查是否开启
     */
    public void checkProductFlag(ProductSetting setting, int changeFlag) {
        view.showToast("");
        // The setting's current mask is checked unchanged against one code. Success asks the view
        // for change key 2, and failure reports key 2 with the code and message from
        // ApiException.wrap.
        List<Integer> flags = new ArrayList<>();
        flags.add(160041);
        addDisposable2(productManager.checkForAuxiliary2(setting.productFlag, flags, new Callback<ApiResp<CheckProductFlagResp>>() {
            @Override
            public void onSuccess(ApiResp<CheckProductFlagResp> checkProductFlagRespApiResp) {
                view.hideKeyboard();
                view.onFlagChangeRequest(setting, 2);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                ApiException exception = ApiException.wrap(e);
                view.onSettingSaveFailed(2, exception.getCode(), exception.getRespMsg());
            }
        }));
    }

    /**
     * Key 1 sets or clears bits 65536 and 131072 together. For example, a mask of 229376
     * (32768+65536+131072) with key 1 and flag false drops to 32768 and then, by the check below,
     * to 0. A mask of 32768 with key 3 also ends at 0, and the key becomes 1.
     */
    public void updateProductFlag(ProductSetting setting, int key, boolean flag) {
        long productFlag = setting.productFlag;
        if (key == 1) {
            if (flag) {
                productFlag = IndustryFlagUtil.addFlag(productFlag, 65536);
                productFlag = IndustryFlagUtil.addFlag(productFlag, 131072);
            } else {
                productFlag = IndustryFlagUtil.clearFlag(productFlag, 65536);
                productFlag = IndustryFlagUtil.clearFlag(productFlag, 131072);
            }
        }
        // with neither price flag set, the dependent flag is cleared and the change is reported as key 1
        if (!IndustryFlagUtil.hasFlag(productFlag, 65536)
                && !IndustryFlagUtil.hasFlag(productFlag, 131072)) {
            productFlag = IndustryFlagUtil.clearFlag(productFlag, 32768);
            key = 1;
        }
        // A separate copy is needed because key may be reassigned above, and the anonymous
        // callback can only capture effectively final locals.
        int resultKey = key;
        // The new mask is written before the server answers, so the caller's setting keeps it even
        // when the check below fails.
        setting.productFlag = productFlag;

        view.showToast("");

        List<Integer> flags = new ArrayList<>();
        flags.add(160039);
        flags.add(160038);
        flags.add(160042);
        // The already changed mask is checked against three codes. Success reports resultKey, but
        // failure always reports key 1.
        addDisposable2(productManager.checkProductFlag(productFlag, flags, new Callback<ApiResp<CheckProductFlagResp>>() {
            @Override
            public void onSuccess(ApiResp<CheckProductFlagResp> checkProductFlagRespApiResp) {
                view.hideKeyboard();
                view.onFlagChangeRequest(setting, resultKey);
            }

            @Override
            public void onError(Throwable e) {
                ApiException exception = ApiException.wrap(e);
                view.onSettingSaveFailed(1, exception.getCode(), exception.getRespMsg());
                view.hideKeyboard();
            }
        }));
    }


}
