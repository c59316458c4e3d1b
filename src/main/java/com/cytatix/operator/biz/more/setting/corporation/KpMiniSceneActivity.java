/*
 * Requests a mini-program scene value for the current admin and staff, then either opens it in
 * WeChat or shows it as a QR code. initContent picks the branch once. If WeChat is installed, the
 * scene is launched directly; if not, the scene is exchanged for a QR payload, decoded to a bitmap
 * and shown in a bottom dialog. Each path ends with finish: at once on error, right after
 * launching, and for the QR, after the dialog is dismissed.
 */
package com.cytatix.operator.biz.more.setting.corporation;

import app.callback.Callback;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.cytatix.operator.R;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.KpMiniSceneReq;
import com.cytatix.operator.utils.CodecUtil;
import com.cytatix.operator.widget.OpenPayMiniProgramDialog;

import javax.inject.Inject;

import wechat.WeChatApi;

public class KpMiniSceneActivity extends HiltBizActivity {
    @Inject
    SessionManager dataManager;
    @Inject
    CorporationManager loginManager;

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_kpmini_scene);
        // fetchQr is true exactly when WeChat is not installed.
        requestMiniScene(!WeChatApi.getInstance().isWxInstalled());
    }

    private void requestMiniScene(boolean fetchQr) {
        showToast("");
        KpMiniSceneReq req = new KpMiniSceneReq();
        req.adminName = loginManager.getCorpRead().getAdminName();
        req.adminPhone = loginManager.getCorpRead().getAdminAccount();
        req.corpName = loginManager.getCorpRead().getCorpName();
        req.staffId = dataManager.getStaffRead().getStaffId();
        req.token = SessionManager.getInstance().getSession().getToken();
        req.uuid = dataManager.getDevice().uuid;
        submitMiniScene(req, fetchQr);
    }

    /**
     * The request goes to getCustomCodeId2 as a Gson JSON string, together with the fixed value
     * 17, and the callback result is the scene string.
     */
    private void submitMiniScene(KpMiniSceneReq req, boolean fetchQr) {
        String params = new Gson().toJson(req);
        addDisposable(dataManager.getCustomCodeId2(params, 17, new Callback<String>() {
            @Override
            public void onError(Throwable error) {
                // On error the screen just closes; no message is shown here.
                KpMiniSceneActivity.this.hideKeyboard();
                KpMiniSceneActivity.this.finish();
            }

            @Override
            public void onSuccess(String scene) {
                if (fetchQr) {
                    fetchQrImage(scene);
                } else {
                    KpMiniSceneActivity.this.hideKeyboard();
                    WeChatApi.getInstance().launchTypeSceneProgram(scene);
                    KpMiniSceneActivity.this.finish();
                }
            }
        }));
    }

    private void fetchQrImage(String scene) {
        addDisposable(dataManager.getQrCode2(scene, new Callback<String>() {
            @Override
            public void onError(Throwable error) {
                KpMiniSceneActivity.this.hideKeyboard();
                KpMiniSceneActivity.this.finish();
            }

            @Override
            public void onSuccess(String payload) {
                KpMiniSceneActivity.this.hideKeyboard();
                KpMiniSceneActivity.this.showQrDialog(payload);
            }
        }));
    }

    /**
     * CodecUtil turns the payload string into image bytes. BitmapFactory returns null when those
     * bytes are not a decodable image, and the dismiss handler allows for that null.
     */
    private void showQrDialog(String payload) {
        final byte[] buffer = CodecUtil.encodeToBytes(payload);
        final Bitmap qrBitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
        OpenPayMiniProgramDialog dialog = new OpenPayMiniProgramDialog(hostActivity, R.style.BottomDialog, qrBitmap);
        dialog.show();
        dialog.setOnDismissListener(dialogInterface -> onQrDialogDismissed(qrBitmap, dialogInterface));
    }

    /**
     * Recycling frees the bitmap's pixel memory once the dialog no longer shows it, before the
     * activity closes.
     */
    private void onQrDialogDismissed(Bitmap qrBitmap, DialogInterface dialogInterface) {
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
        finish();
    }
}
