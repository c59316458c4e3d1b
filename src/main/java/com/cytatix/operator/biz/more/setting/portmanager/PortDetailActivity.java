package com.cytatix.operator.biz.more.setting.portmanager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.databinding.ActivityPortDetailBinding;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.widget.ChooseDialog;

/**
 * Detail of one paid seat (port), opened from PortManagerActivity with "port_id". It shows the
 * port's code, status, expiry, start time and the device and staff that use it; an occupied port
 * can be unbound from its device. With "show_renew" the renew button opens ChoosePortActivity with
 * the renewal fee's "template_id" and "renew_max_port_number".
 */
public class PortDetailActivity extends PortDetailHiltActivity<ActivityPortDetailBinding, PortDetailPresenter> {

    /** Read by PortDetailPresenter when it reloads after a service order update. */
    long portId;
    private boolean showRenew;
    private long templateId;
    private int renewMaxPortNumber;
    private Port port;

    @Override
    protected PortDetailPresenter createPresenter() {
        // The injected presenter (set by PortDetailActivity_MembersInjector before initContent).
        return presenter;
    }

    @Override
    protected ActivityPortDetailBinding createBinding() {
        return ActivityPortDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        portId = getIntent().getLongExtra("port_id", 0L);
        showRenew = getIntent().getBooleanExtra("show_renew", false);
        templateId = getIntent().getLongExtra("template_id", 0L);
        renewMaxPortNumber = getIntent().getIntExtra("renew_max_port_number", 0);
    }

    @Override
    protected void initViews() {
        binding.tvRenewNow.setVisibility(showRenew ? View.VISIBLE : View.GONE);
        binding.tvUnBindDevice.setVisibility(View.GONE);
    }

    @Override
    protected void afterInit() {
        setClickListeners(this::onClick, binding.tvRenewNow, binding.tvUnBindDevice);
        presenter.loadPort(portId);
    }

    private void onClick(View v) {
        if (v.getId() == R.id.tv_renew_now) {
            ChoosePortActivity.start(this, templateId, renewMaxPortNumber, false, false, null, null);
        } else if (v.getId() == R.id.tv_un_bind_device) {
            ChooseDialog.builder(hostActivity)
                    .setTitleRes(R.string.sure_bind)
                    .setMessageRes(R.string.sure_bind_hint)
                    .setDismissOnClick(true)
                    .setRightListener(dialog -> presenter.unbindPort(portId))
                    .buildAndShow();
        }
    }

    /**
     * Binds the loaded port. Status 0 is occupied (by this device or another), 1 free, 2 expired;
     * expireType 1 never expires. Only an occupied port with a device can be unbound.
     */
    public void showPortDetail(Port port) {
        this.port = port;
        binding.tvPortCode.setText(String.format(getString(R.string.port_code_format), port.portCode));

        boolean isThisDevice = port.portId == SessionManager.getInstance().getSession().getPortId();
        switch (port.portStatus) {
            case 0:
                binding.tvPortStatus.setVisibility(View.VISIBLE);
                binding.tvPortStatus.setText(isThisDevice ? R.string.this_device_occupy : R.string.occupy);
                binding.tvPortStatus.setBackgroundResource(R.drawable.shape_kporange_round_2dp);
                break;
            case 1:
                binding.tvPortStatus.setVisibility(View.VISIBLE);
                binding.tvPortStatus.setText(R.string.free);
                binding.tvPortStatus.setBackgroundResource(R.drawable.shape_kpgreen_round_2dp);
                break;
            case 2:
                binding.tvPortStatus.setVisibility(View.VISIBLE);
                binding.tvPortStatus.setText(R.string.expired);
                binding.tvPortStatus.setBackgroundResource(R.drawable.shape_kpred_round_2dp);
                break;
            default:
                binding.tvPortStatus.setVisibility(View.GONE);
                break;
        }

        if (port.expireType == 1) {
            binding.tvExpireTime.setText(R.string.all_valid);
        } else {
            binding.tvExpireTime.setText(String.format(getString(R.string.time_expired_format),
                    DateUtils.formatTime(port.expireTime, "yyyy-MM-dd")));
        }

        if (port.startTime > 0) {
            binding.llStartUsingTime.setVisibility(View.VISIBLE);
            binding.tvStartUsingTime.setText(DateUtils.formatTime(port.startTime, "yyyy-MM-dd"));
        } else {
            binding.llStartUsingTime.setVisibility(View.GONE);
        }

        boolean hasDevice = !TextUtils.isEmpty(port.lastBindDeviceInfo);
        binding.tvBindDevice.setText(hasDevice ? port.lastBindDeviceInfo : "-");
        binding.tvBindDevice.setTextColor(ContextCompat.getColor(this, hasDevice ? R.color.black : R.color.color_7F7F7F));

        if (TextUtils.isEmpty(port.lastBindStaffName)) {
            binding.tvNearUse.setText("-");
            binding.tvUseTime.setVisibility(View.GONE);
        } else {
            binding.tvNearUse.setText(port.lastBindStaffName);
            binding.tvUseTime.setVisibility(View.VISIBLE);
            binding.tvUseTime.setText(DateUtils.formatTime(port.lastLoginTime, "yyyy-MM-dd HH:mm:ss"));
        }

        binding.tvUnBindDevice.setVisibility(port.portStatus == 0 && hasDevice ? View.VISIBLE : View.GONE);
    }

    /**
     * The unbound port was this staff member's own: the staff has to pick a seat again.
     */
    public void navigateToSwitchStaff() {
        Intent intent = new Intent(hostActivity, SwitchStaffActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    Port getPort() {
        return port;
    }
}
