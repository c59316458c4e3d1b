/*
 * Drives the pay-order screen for a service order: loadServiceOrder fetches the order through
 * CorporationManager, shows it with the remaining and server times from the response's extend map,
 * then chains loadQrCode, whose bytes showQrCode decodes into a Bitmap. checkRenewResult asks for
 * the order's scan or payment state and maps each result code to a view call. Each request is
 * passed to addDisposable2.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.ServerOrderScanResult;
import com.cytatix.operator.pojo.ServiceOrder;
import com.cytatix.operator.remote.model.ApiResp;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import java.util.Objects;

import javax.inject.Inject;

public class PayOrderPresenter extends BasePresenter<PayOrderActivity> {
    private CorporationManager orderManager;

    @Inject
    public PayOrderPresenter(CorporationManager orderManager) {
        this.orderManager = orderManager;
    }

    public void loadServiceOrder(long serviceOrderId) {
        view.showToast("");
        addDisposable2(orderManager.loadServiceOrderDetail(serviceOrderId, true, new Callback<ApiResp<ServiceOrder>>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                // On a failed load the screen is left through onBackPressed, so it is not kept
                // open without an order.
                view.onBackPressed();
            }

            @Override
            public void onSuccess(ApiResp<ServiceOrder> serviceOrderApiResp) {
                // leftTime and serverTime arrive as strings in extend; a missing key makes
                // requireNonNull throw and a non-numeric value makes parseLong throw, so the QR
                // request below is then skipped. For example leftTime "300" becomes 300L.
                view.showOrderInfo(serviceOrderApiResp.data, Long.parseLong(Objects.requireNonNull(serviceOrderApiResp.extend.get("leftTime"))), Long.parseLong(Objects.requireNonNull(serviceOrderApiResp.extend.get("serverTime"))));
                // The QR code is requested only after the order info has been shown.
                loadQrCode(serviceOrderId);
            }
        }));
    }

    public void checkRenewResult(long serviceOrderId, int checkType, long tryTime, boolean fromPay) {
        addDisposable2(orderManager.scanOrder(serviceOrderId, checkType, tryTime, new Callback<ServerOrderScanResult>() {
            @Override
            public void onSuccess(ServerOrderScanResult result) {
                // checkType 1 reads scan results (2 calls onScanSuccess, 5 shows the time-expired
                // dialog); any other type reads payment results (4 success, 5 failed, 3 with
                // lastTry the no-result dialog). Codes not matched here, such as 3 before the last
                // try, change nothing on screen.
                if (checkType == 1) {
                    if (result.result == 2) {
                        // 扫码成功
                        view.onScanSuccess();
                    } else if (result.result == 5) {
                        // Each outcome that opens a dialog first posts a
                        // CorporationManager.ImageOptions through TaskDispatcher; only this scan
                        // branch passes false as the dialog's second argument.
                        TaskDispatcher.getInstance().post(new CorporationManager.ImageOptions());
                        view.showConfirmDialog(view.getString(R.string.renew_order_pat_time_expired), false);
                    }
                } else {
                    if (result.result == 4) {
                        TaskDispatcher.getInstance().post(new CorporationManager.ImageOptions());
                        view.showConfirmDialog(view.getString(R.string.renew_success), true);
                    } else if (result.result == 5) {
                        TaskDispatcher.getInstance().post(new CorporationManager.ImageOptions());
                        view.showConfirmDialog(view.getString(R.string.renew_failed), true);
                    } else if (result.result == 3 && result.lastTry) {
                        TaskDispatcher.getInstance().post(new CorporationManager.ImageOptions());
                        // fromPay picks between two message resources for the no-result case.
                        view.showConfirmDialog(view.getString(fromPay ? R.string.renew_no_pay_result : R.string.renwe_no_pay_result), true);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }

    public void loadQrCode(long serviceOrderId) {
        // The QR request goes through DIProvider's shop manager and its sale manager rather than
        // the injected orderManager.
        addDisposable2(DIProvider.getShopManager().getSaleManager().getCorpQrCode(serviceOrderId, 0L, 20000003L, "", new Callback<byte[]>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                view.showToastRes(R.string.load_sore_flower_code_error);
            }

            @Override
            public void onSuccess(byte[] result) {
                showQrCode(result);
            }
        }));
    }

    private void showQrCode(byte[] result) {
        view.hideKeyboard();
        try {
            // decodeByteArray returns null for undecodable bytes, which is shown as a load error.
            // The catch covers a null array, which fails on result.length.
            Bitmap bitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
            if (bitmap == null) {
                view.showToastRes(R.string.load_sore_flower_code_error);
                return;
            }
            view.showQrCode(bitmap);
        } catch (Exception e) {
            view.showToastRes(R.string.load_sore_flower_code_error);
        }
    }
}
