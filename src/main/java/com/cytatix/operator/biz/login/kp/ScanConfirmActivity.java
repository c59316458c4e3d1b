/*
 * Confirmation screen for a scan login. initData reads the session identifiers from the launching
 * intent and at once reports the scan to the presenter. The cancel button backs out of the screen.
 * The confirm button sends the same stored values, plus the device name, to the presenter to
 * approve the login.
 */
package com.cytatix.operator.biz.login.kp;

import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityScanConfirmBinding;

import scanlogin.ScanConfirmPresenter;

/**
 * @Description: 扫码确认页面
 */
@Deprecated
public class ScanConfirmActivity extends BaseMvpBindingActivity<ActivityScanConfirmBinding, ScanConfirmPresenter>
        implements View.OnClickListener {

    /**
     * These default to empty, but initData overwrites each one with getStringExtra, which yields
     * null when the launching intent lacks that key.
     */
    private String uuid = "";
    private String imei = "";
    private String seq = "";
    private String deviceName = "";

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        uuid = getIntent().getStringExtra("uuid");
        imei = getIntent().getStringExtra("imei");
        seq = getIntent().getStringExtra("seq");
        deviceName = getIntent().getStringExtra("device_name");
        // The scan is reported as soon as data loads, before the user chooses cancel or confirm.
        mvpPresenter.reportScanned(uuid,seq);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            // 取消扫码登录
            onBackPressed();
        } else if (id == R.id.tv_confirm) {
            // 确定登录
            mvpPresenter.confirmLogin(uuid, imei, seq, deviceName);
        }
    }

    @Override
    protected void afterInit() {
        // 设置监听
        setClickListeners(this, binding.tvConfirm, binding.tvCancel);
    }

    @Override
    protected ActivityScanConfirmBinding createBinding() {
        return ActivityScanConfirmBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ScanConfirmPresenter createPresenter() {
        return new ScanConfirmPresenter();
    }

}
