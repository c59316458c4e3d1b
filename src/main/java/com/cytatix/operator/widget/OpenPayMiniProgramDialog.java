/*
 * A dialog anchored to the bottom that shows the bitmap it was constructed with, plus a close icon
 * that dismisses it. The bitmap is stored in the constructor and placed into the image view in
 * onCreate, which runs on the first show().
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;

/**
 * 简介：展示小程序二维码
 */

public class OpenPayMiniProgramDialog extends BaseDialog {
    private ImageView closeView;
    private ImageView flowerCodeView;
    private Bitmap qrBitmap;

    public OpenPayMiniProgramDialog(@NonNull Context context) {
        // This constructor passes a null bitmap, so the image view is shown with no bitmap set.
        this(context, 0, null);
    }

    public OpenPayMiniProgramDialog(Context context, int themeResId, Bitmap qrBitmap) {
        super(context, themeResId);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_of_open_pay_mini_program);
        setCancelable(true);
        this.qrBitmap = qrBitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeView = findViewById(R.id.iv_close);
        flowerCodeView = findViewById(R.id.iv_flower_code);

        closeView.setOnClickListener(this::handleCloseClick);

        flowerCodeView.setImageBitmap(qrBitmap);
    }

    private void handleCloseClick(View view) {
        dismiss();
    }
}
