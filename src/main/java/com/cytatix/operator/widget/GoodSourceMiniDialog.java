/*
 * Bottom-anchored dialog that shows one QR bitmap twice, in a code view and in a share panel, and
 * can save that panel as an image. The constructor sets the theme, gravity, layout and bitmap;
 * onCreate then looks up the views, fills both images and wires the close and save buttons.
 */
package com.cytatix.operator.widget;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.FileManager;
import com.cytatix.operator.utils.BitmapUtils;

/**
 * @classname GoodSourceMiniDialog
 * @description 好货源小程序二维码界面
 */
public class GoodSourceMiniDialog extends BaseDialog {

    private FragmentActivity activity;            //Activity界面

    private Bitmap bitmap;                        //二维码图像
    private ImageView closeView;                   //关闭按钮
    private ImageView flowerCodeView;              //二维码图像
    LinearLayout shareLayout;                                //分享至图像布局
    private ImageView shareImageView;              //分享二维码图像
    private LinearLayout saveLayout;                         //保存图像按钮

    public GoodSourceMiniDialog(FragmentActivity activity, @StyleRes int themeResId, Bitmap bitmap) {
        // A theme id of 0 falls back to R.style.common_dialog.
        super(activity, themeResId != 0 ? themeResId : R.style.common_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_of_good_source_mini);
        setCancelable(true);

        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        closeView = (ImageView) findViewById(R.id.iv_close);
        flowerCodeView = (ImageView) findViewById(R.id.iv_flower_code);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share);
        shareImageView = (ImageView) findViewById(R.id.iv_share);
        saveLayout = (LinearLayout) findViewById(R.id.ll_save);

        closeView.setOnClickListener(v -> onCloseClick(v));
        // The same Bitmap instance backs both image views.
        flowerCodeView.setImageBitmap(bitmap);
        shareImageView.setImageBitmap(bitmap);
        saveLayout.setOnClickListener(v -> onSaveClick(v));
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onSaveClick(View v) {
        // Saving renders shareLayout as it is currently drawn, not the raw bitmap field, so
        // whatever that layout shows is what gets written by FileManager.
        Bitmap bitmap = BitmapUtils.viewToBitmap(shareLayout);
        FileManager.saveBitmapQuick(activity, bitmap);
    }
}
