/*
 * Shows a QR code image for scan login. After the base class builds the binding and presenter,
 * initViews tints the status bar and asks the presenter to load the code. showQrCode is the public
 * hook that puts a supplied bitmap into the image view.
 */
package com.cytatix.operator.biz.login.kp;

import android.graphics.Bitmap;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityKploginBinding;

import scanlogin.KPLoginPresenter;

/**
 * @Description: 扫码登录
 */
@Deprecated
public class KPLoginActivity extends BaseMvpBindingActivity<ActivityKploginBinding, KPLoginPresenter> {

    @Override
    protected void initViews() {
        setStatusBarColorRes(true, R.color.color_EBEBEB);
        mvpPresenter.loadQrCode();
    }

    @Override
    protected void afterInit() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected ActivityKploginBinding createBinding() {
        return ActivityKploginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected KPLoginPresenter createPresenter() {
        return new KPLoginPresenter();
    }

    public void showQrCode(Bitmap bitmap) {
        binding.ivQrCode.setImageBitmap(bitmap);
    }
}
