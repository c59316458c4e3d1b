/*
 * Shows a QR code for a recharge or purchase, along with a hotline the user can dial. initData
 * reads the recharge type, the back-navigation mode and a time range from the extras and the
 * session, and initView then fills in the hint text and asks the presenter to load the code with
 * those values, so it relies on initData having run. The presenter reports back through
 * showQrCode, showLoadError and showScanResult. Back navigation either returns normally or logs
 * out to the login chooser.
 */
package com.cytatix.operator.biz.login.selectcorporation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.manager.SessionManager;

public class BuyPortActivity extends BasePerfectActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_recharge_hint)
    TextView tvRechargeHint;
    @BindView(R.id.iv_flower)
    ImageView ivFlow;
    @BindView(R.id.ll_scan_result)
    LinearLayout llScanResult;

    // 充值类型
    private int rechargeType;
    // 回退方向
    private int fromType;
    // 充值报价口截取需要的时间参数
    private long startTime;
    private long endTime;

    private String hotlinePhone = "4000123456";

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * initView casts presenter to BuyPortPresenter, so any override must return that type or a
     * subclass of it.
     */
    protected BuyPortPresenter newPresenter() {
        return new BuyPortPresenter();
    }

    @Override
    protected void initData() {
        // Both extras default to 3, so a screen started without extras shows the third hint, and
        // pressing back logs out.
        rechargeType = getIntent().getIntExtra("recharge_type", 3);
        fromType = getIntent().getIntExtra("from_type", 3);
        // A corporation end time above zero selects the corporation's own range; otherwise, for
        // example with an end time of 0, the session-wide start and end are used.
        if (SessionManager.getInstance().getCorporationInfo().getEndTime() > 0L) {
            startTime = SessionManager.getInstance().getCorporationInfo().getStartTime();
            endTime = SessionManager.getInstance().getCorporationInfo().getEndTime();
        } else {
            startTime = SessionManager.getInstance().getStartTime();
            endTime = SessionManager.getInstance().getEndTime();
        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_buy_port);
        // Html.fromHtml turns the font tags into coloured spans, which sets the number apart from
        // the surrounding text.
        String text = "<font color=\"#000000\">" + getString(R.string.hotline1) + "</font>" +
                "<font color=\"#0082FF\">" + hotlinePhone + "</font>" +
                "<font color=\"#000000\">" + getString(R.string.hotline2) + "</font>";
        tvPhone.setText(Html.fromHtml(text));
        // Types outside 1 to 4 leave the hint as the layout defines it.
        switch (rechargeType) {
            case 1:
                tvRechargeHint.setText("\u4f7f\u7528\u5fae\u4fe1\u626b\u4e00\u626b\u8fdb\u884c\u5f00\u901a");
                break;

            case 2:
                tvRechargeHint.setText("\u4f7f\u7528\u5fae\u4fe1\u626b\u4e00\u626b\u7eed\u8d39");
                break;

            case 3:
                tvRechargeHint.setText("\u4f7f\u7528\u5fae\u4fe1\u626b\u4e00\u626b\u8d2d\u4e70\u5f00\u5355\u6743\u9650");
                break;

            case 4:
                tvRechargeHint.setText("\u4f7f\u7528\u5fae\u4fe1\u626b\u4e00\u626b\u5347\u7ea7\u7efc\u5408\u7248");
                break;

            default:
                break;
        }
        ((BuyPortPresenter) presenter).loadQrCode(startTime, endTime, rechargeType);
    }

    @OnClick({R.id.tv_phone, R.id.tv_return})
    public void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.tv_return:
                onBackPressed();
                break;

            case R.id.tv_phone:
                String uri = "tel:" + hotlinePhone;
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // With fromType 3 the task is cleared, the login chooser becomes the only screen, and the
        // session is logged out instead of returning to the previous screen.
        if (fromType != 3) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent(context, ChooseLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            SessionManager.getInstance().logout();
        }
    }

    public void showQrCode(byte[] bytes) {
        try {
            // A null array throws at bytes.length and ends up in the catch. Bytes that do not
            // decode make decodeByteArray return null, which clears the image without showing the
            // error.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            ivFlow.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            showLoadError();
        }

    }

    public void showLoadError() {
        showMessage(getString(R.string.load_sore_flower_code_error));
    }


    public void showScanResult() {
        llScanResult.setVisibility(View.VISIBLE);
    }

}
