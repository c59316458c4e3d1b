/*
 * Builds a QR code bitmap from the store URL that WeChatApi returns for the given shop and store
 * ids. It shows the image in a centered dialog that wraps its content. The dialog shows itself,
 * but only when a bitmap was produced.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.QrCodeUtils;

import wechat.WeChatApi;

public class QrCodeDialog extends Dialog {
    public QrCodeDialog(Context context, long shopId, long storeId) {
        super(context, R.style.common_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.qr_code_dialog_layout);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        ImageView qrcodeIv = findViewById(R.id.iv_qrcode);

        Bitmap bitmap = QrCodeUtils.createQrCode(WeChatApi.getStoreUrlForShop(shopId, storeId, true));
        // When no bitmap is produced, show() is never called and the dialog stays hidden.
        if (bitmap != null) {
            qrcodeIv.setImageBitmap(bitmap);
            show();
        }

    }
}
