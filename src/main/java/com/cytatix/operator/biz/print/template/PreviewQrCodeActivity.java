/*
 * Shows a QR code generated from the text in the qrcode_text extra and closes with RESULT_OK when
 * its button is pressed.
 */
package com.cytatix.operator.biz.print.template;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityPreviewQrcodeBinding;
import com.cytatix.operator.utils.QrCodeUtils;

/**
 * @desc: 二维码预览页面
 */
public class PreviewQrCodeActivity extends BaseBindingActivity<ActivityPreviewQrcodeBinding> {

    @Override
    protected void initViews() {
        // A missing extra gives null here, and that null is passed unchanged to createQrBitmap.
        String qrcodeText = getIntent().getStringExtra("qrcode_text");
        Bitmap bitmap = QrCodeUtils.createQrBitmap(qrcodeText);
        mBinding.ivQrcode.setImageBitmap(bitmap);
        mBinding.btnChangeQrcode.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected ActivityPreviewQrcodeBinding createBinding() {
        return ActivityPreviewQrcodeBinding.inflate(getLayoutInflater());
    }
}
