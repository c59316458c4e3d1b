/*
 * Base activity that receives barcodes from a hardware scanner manager and from scan-screen
 * results and routes each code. Scanner codes pass role and device checks, then go either straight
 * to the active state listener or through handleScanResult; codes from onActivityResult always go
 * through handleScanResult. When scanning is enabled, handleScanResult tries work-order deep
 * links, location codes and product links first, and hands any unmatched code to the default
 * result listener or the state listener.
 */
package com.cytatix.operator.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationDetailActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.workOrder.verify.WorkOrderVerifyActivity;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.scan.BarCodeScanManager;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DeviceInfo;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.widget.OneButtonDialog;

import scanner.ScanHost;

import app.callback.Callback;
import app.logger.AppLog;

public abstract class ScanActivity extends BaseBizActivity {

    /**
     * When false, handleScanResult skips every built-in route and passes the code untrimmed to the
     * listener or callback.
     */
    public boolean scanEnabled = true;
    /**
     * Set by fragments through setScanCallback; while null, getDefaultScanCallback is asked again
     * on each scan.
     */
    private ScanHost.ScanStateListener scanCallback;
    public BarCodeScanManager scanManager;

    /**
     * Accepts exactly 18 characters: a case-insensitive "KW-" prefix followed by 15 letters or
     * digits (any Unicode ones), so "kw-" plus 15 alphanumerics passes while "KW-12" fails on
     * length. The argument must be non-null; handleScanResult calls it only after its empty check.
     */
    public static boolean isValidLocationCode(String str) {
        if (str.length() != 18 || !str.regionMatches(true, 0, "KW-", 0, 3)) {
            return false;
        }
        for (int i = 3; i < str.length(); i++) {
            if (!Character.isLetterOrDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static void dismissDialog(OneButtonDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * The generic hint is replaced by one naming the device serial number whenever a serial is
     * available.
     */
    private void showNoWhiteDialog() {
        String snNo = DeviceInfo.getSnNo();
        String hint = getString(R.string.scan_no_white_hint1);
        if (!TextUtils.isEmpty(snNo)) {
            hint = getString(R.string.scan_no_white_hint, snNo);
        }

        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(hint).build(this);
        dialog.setClickListener(view -> dismissDialog(dialog, view));
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Returns null here, as getDefaultListener does; subclasses override them to supply fallbacks
     * used when nothing else is set.
     */
    public ScanHost.ScanStateListener getDefaultScanCallback() {
        return null;
    }

    public ScanHost.ScanResultCallback getDefaultListener() {
        return null;
    }

    public void setScanCallback(ScanHost.ScanStateListener scanCallback) {
        this.scanCallback = scanCallback;
    }

    public void setScanEnabled(boolean scanEnabled) {
        this.scanEnabled = scanEnabled;
    }

    /**
     * 根据商品id加载商品详情
     */
    public void loadProductById(long productId) {
        // An id of 0 counts as no product and only shows the not-found toast.
        if (productId != 0) {
            showErrorCode(R.string.loading);
            // A missing "module" extra counts as 1, which loads through the customer manager and
            // opens OrderPlacingActivity; any other value loads through the sync manager and opens
            // StockOrderPlacingActivity.
            if (getIntent().getIntExtra("module", 1) == 1) {
                addDisposable(DIProvider.getShopManager().getCustomerManager().loadProductExtend(productId, new Callback<ProductExtend>() {
                    @Override
                    public void onSuccess(ProductExtend productExtend) {
                        hideKeyboard();
                        // A response without a product object counts as not found, the same as a
                        // null response.
                        if (productExtend != null && productExtend.product != null) {
                            SaleOrderData data = productExtend.saleProduct;
                            if (data != null) {
                                data.getTotalQty();
                            }
                            OrderPlacingActivity.startSimple(hostActivity, productExtend, 0, 0, -1, null, null);
                        } else {
                            showToastRes(R.string.not_found_product);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only hide the keyboard; no message is shown.
                        hideKeyboard();
                    }
                }));
            } else {
                addDisposable(DIProvider.getShopManager().getSyncManager().fetchProductExtend(productId, new Callback<ProductExtend>() {
                    @Override
                    public void onSuccess(ProductExtend productExtend) {
                        hideKeyboard();
                        if (productExtend != null && productExtend.product != null) {
                            SaleOrderData data = productExtend.saleProduct;
                            if (data != null) {
                                data.getTotalQty();
                            }
                            StockOrderPlacingActivity.launchStockOrderPlacing(hostActivity, productExtend, 0, 0, null);
                        } else {
                            showToastRes(R.string.not_found_product);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideKeyboard();
                    }
                }));
            }
        } else {
            showToastRes(R.string.not_found_product);
        }
    }

    /**
     * Returns at once on null or empty input, which also covers the empty string onActivityResult
     * passes when no known result arrived. With isCallback true the default result listener takes
     * precedence over mCallback; with false only mCallback can receive the code.
     */
    protected void handleScanResult(String result, ScanHost.ScanStateListener mCallback, boolean isCallback) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        if (scanEnabled) {
            //工单商品扫码
            if (WorkOrderVerifyActivity.Companion.handleDeepLink(this, result)) {
                return;
            }

            result = result.trim();
            //扫描仓位管理码
            if (isValidLocationCode(result)) {
                // A location code is consumed here in both branches; without warehouse permission
                // only a toast is shown.
                if (!AuthorityUtils.isWarehouseAllowed()) {
                    showToastRes(com.cytatix.operator.R.string.scan_storage_location_authority_error);
                    return;
                }
                StorageLocationDetailActivity.Companion.startForCreate(this, result);
                return;
            }

            //商品链接码，取productId或item_id参数
            Uri uri = Uri.parse(result);
            // Only https links on these two hosts count as product links; other URIs, and links
            // with neither parameter, fall through to delivery.
            if (uri.getScheme() != null && "https".equals(uri.getScheme()) && uri.getHost() != null &&
                    ("shop.example".equals(uri.getHost()) || "api.shop-cloud.example".equals(uri.getHost()))) {
                String productId = uri.getQueryParameter("productId");
                // Example: a link whose query is "item_id=42" has no productId, so item_id
                // supplies "42", which is parsed and loaded as product 42.
                if (TextUtils.isEmpty(productId)) {
                    productId = uri.getQueryParameter("item_id");
                }
                if (!TextUtils.isEmpty(productId)) {
                    loadProductById(NumberParser.parseLong(productId));
                    return;
                }
            }
        }

        // Reached when scanning is disabled or no route claimed the code; with neither listener
        // nor callback present, the code is dropped.
        if (isCallback && getDefaultListener() != null) {
            getDefaultListener().onScanned(result);
        } else {
            if (mCallback != null) {
                AppLog.logInfo("kpdev", "扫码成功，从ScanActivity回调");
                mCallback.onScanResult(result);
            }
        }
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        scanManager = new BarCodeScanManager(this) {
            @Override
            public void onScanResult(String code) {
                // Scans are ignored for any staff role other than 4.
                if (DIProvider.getStaffManager().getSession().getStaffRole() != 4) {
                    return;
                }

                ScanHost.ScanStateListener mCallback = null;
                if (scanCallback == null) {
                    mCallback = getDefaultScanCallback();
                } else {
                    mCallback = scanCallback;
                }

                // Device checks come before any delivery: a disabled device, or one with neither
                // serial nor second IMEI while the corp intercept type is 1, gets the dialog and
                // the code is discarded.
                if (!DeviceInfo.isEnabled()) {
                    showNoWhiteDialog();
                    return;
                } else if (TextUtils.isEmpty(DeviceInfo.getSnNo()) && TextUtils.isEmpty(DeviceInfo.getImei2()) && CorpSettingUtils.getCorpInfo().interceptType() == 1) {
                    showNoWhiteDialog();
                    return;
                } else {
                    // A callback reporting scanning enabled receives the raw code directly,
                    // bypassing all routes in handleScanResult.
                    if (mCallback != null && mCallback.isScanEnabled()) {
                        mCallback.onScanResult(code);
                    } else {
                        handleScanResult(code, mCallback, false);
                    }
                }
            }
        };
        scanManager.setup(getIntent().getExtras());
    }

    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        if (scanManager != null) {
            scanManager.destroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        String contents = "";
        // 扫码页返回的结果
        if (resultCode == 102030) {
            contents = data.getStringExtra(QrCodeManager.decodeResultKey);
        } else if (requestCode == 49374) {
            // IntentIntegrator 扫码结果
            com.google.zxing.integration.android.IntentResult res = com.google.zxing.integration.android.IntentIntegrator
                    .parseActivityResult(requestCode, resultCode, data);
            // A null result or null contents leaves nothing to handle, since handleScanResult
            // returns on empty input.
            if (res != null) {
                contents = res.getContents();
            }
        }

        ScanHost.ScanStateListener mCallback;
        if (scanCallback == null) {
            mCallback = getDefaultScanCallback();
        } else {
            mCallback = scanCallback;
        }
        // isCallback is true here, so the default result listener takes precedence over the state
        // listener.
        handleScanResult(contents, mCallback, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            ScanHost mScanner = scanManager.getScanner();
            // The scanner gets the key first; the activity's own handling runs only when the
            // scanner did not consume it.
            boolean flag = mScanner != null && mScanner.onKeyDown(keyCode, event);
            return flag || super.onKeyDown(keyCode, event);
        } catch (Exception e) {
            AppLog.logException(e);
            return true;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        try {
            ScanHost mScanner = scanManager.getScanner();
            boolean flag = mScanner != null && mScanner.onKeyUp(keyCode, event);
            return flag || super.onKeyUp(keyCode, event);
        } catch (Exception e) {
            AppLog.logException(e);
            return true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Relies on initContent having already created scanManager.
        scanManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanManager.resume();
    }

    /**
     * Unlike ScanBindingFragment.setClickListeners, null views are not skipped, so each view must
     * be non-null.
     */
    protected void bindClickListeners(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }
}
