/*
 * Bottom-anchored dialog that shows one ExhibitionPlay twice: in the visible panel and in a
 * separate share layout, both carrying the same logo, title, company name, start time and code
 * bitmap. The constructor only stores the play, the bitmap and the activity. onCreate reads them
 * to fill the views, so they must be passed in before the dialog is first shown. Tapping the save
 * row renders the share layout into a new bitmap and hands it to FileManager with the stored
 * activity. The close icon and the touch area both dismiss the dialog.
 */
package com.cytatix.operator.widget;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.ExhibitionPlay;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.FileManager;
import com.cytatix.operator.utils.BitmapUtils;

import image.ImageLoadManager;

public class LiveMiniDialog extends BaseDialog {

    private LinearLayout shareLayout;
    private Bitmap bitmap;
    private FragmentActivity activity;
    private ExhibitionPlay play;
    private ImageView closeView;
    private ImageView flowerCodeView;
    private ImageView shareView;
    private LinearLayout saveLayout;
    private TextView shareTimeView;
    private TextView shareCorpNameView;
    private TextView shareTitleView;
    private ImageView shareCorpLogoView;
    private TextView timeView;
    private TextView corpNameView;
    private TextView titleView;
    private ImageView corpLogoView;
    private View touchArea;

    public LiveMiniDialog(FragmentActivity mContext, int width, Bitmap bitmap, ExhibitionPlay play) {
        super(mContext, width);
        // The window is pinned to the bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_of_live_mini);
        setCancelable(true);

        // The activity is kept only for the later save call.
        this.activity = mContext;
        this.bitmap = bitmap;
        this.play = play;
    }

    private void saveShareImage(View saveBtn) {
        // Only the share layout is captured, not the whole dialog, so the saved image shows its
        // fields and code image.
        Bitmap screenShot = BitmapUtils.captureView(shareLayout);
        FileManager.saveBitmapQuick(this.activity, screenShot);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeView = findViewById(R.id.iv_close);
        flowerCodeView = findViewById(R.id.iv_flower_code);
        shareLayout = findViewById(R.id.ll_share);
        shareView = findViewById(R.id.iv_share);
        saveLayout = findViewById(R.id.ll_save);
        shareTimeView = findViewById(R.id.tv_share_time);
        shareCorpNameView = findViewById(R.id.tv_share_corp_name);
        shareTitleView = findViewById(R.id.tv_share_title);
        shareCorpLogoView = findViewById(R.id.iv_share_corp_logo);
        timeView = findViewById(R.id.tv_time);
        corpNameView = findViewById(R.id.tv_corp_name);
        titleView = findViewById(R.id.tv_title);
        corpLogoView = findViewById(R.id.iv_corp_logo);
        touchArea = findViewById(R.id.view);
        // Each pair of views below gets identical data, so the share layout and the visible panel
        // stay in step.
        ImageLoadManager.getInstance().loadGoodsLogo("avatar_small", play.corpLogo, shareCorpLogoView);
        ImageLoadManager.getInstance().loadGoodsLogo("avatar_small", play.corpLogo, corpLogoView);
        shareTitleView.setText(play.title);
        titleView.setText(play.title);
        shareCorpNameView.setText(play.corpName);
        corpNameView.setText(play.corpName);

        // The start time is shown as month-day and hour:minute, without a year.
        shareTimeView.setText(DateUtils.formatTime(play.beginTime, "MM-dd HH:mm"));
        timeView.setText(DateUtils.formatTime(play.beginTime, "MM-dd HH:mm"));
        this.closeView.setOnClickListener(this::onCloseClick);
        this.touchArea.setOnClickListener(this::onTouchAreaClick);
        // The same bitmap object backs both image views.
        this.flowerCodeView.setImageBitmap(bitmap);
        this.shareView.setImageBitmap(bitmap);
        this.saveLayout.setOnClickListener(this::saveShareImage);
    }

    private void onCloseClick(View closeBtn) {
        this.dismiss();
    }

    private void onTouchAreaClick(View closeBtn) {
        this.dismiss();
    }
}
