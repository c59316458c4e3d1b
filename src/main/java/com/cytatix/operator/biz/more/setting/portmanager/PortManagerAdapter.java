/*
 * Binds each Port row of the port manager list: port code label, status badge, expiry line, bound
 * device, and last user with login time. The call button appears only for occupied ports that are
 * neither this device's port nor bound to the staff who built the adapter, and it is registered as
 * the row's child click target that the activity listens to.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.TimeManager;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.utils.DateUtils;

import java.util.List;

public class PortManagerAdapter extends BaseQuickAdapter<Port, BaseViewHolder> {

    /**
     * Captured once at construction, so a later change of session staff is not reflected until a
     * new adapter is built.
     */
    private long staffId;

    PortManagerAdapter(int layoutResId, @Nullable List<Port> data) {
        super(layoutResId, data);
        staffId = SessionManager.getInstance().getStaffId();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Port item) {
        helper.setText(R.id.tv_port_code, String.format(mContext.getString(R.string.port_code_format), item.portCode));

        // Compares against the port id held by the current staff session to mark the row belonging
        // to this device.
        boolean isThisDevice = item.portId == DIProvider.getStaffManager().getSession().getPortId();

        helper.addOnClickListener(R.id.tv_call);
        // Example: an occupied port (status 0) bound to another staff and not this device shows
        // the button; a free port (status 1), or one bound to the current staff, does not.
        helper.setVisible(R.id.tv_call, !isThisDevice && item.lastBindStaffId != staffId && item.portStatus == 0);


        // Status 0 is occupied, 1 free, 2 expired; any other value hides the badge.
        switch (item.portStatus) {
            case 0:
                helper.setVisible(R.id.tv_port_status, true).setBackgroundRes(R.id.tv_port_status, R.drawable.shape_kporange_round_2dp).setText(R.id.tv_port_status, isThisDevice ? R.string.this_device_occupy : R.string.occupy);
                break;
            case 1:
                helper.setVisible(R.id.tv_port_status, true).setBackgroundRes(R.id.tv_port_status, R.drawable.shape_kpgreen_round_2dp).setText(R.id.tv_port_status, R.string.free);

                break;
            case 2:
                helper.setVisible(R.id.tv_port_status, true).setBackgroundRes(R.id.tv_port_status, R.drawable.shape_kpred_round_2dp).setText(R.id.tv_port_status, R.string.expired);
                break;
            default:
                helper.setVisible(R.id.tv_port_status, false);
                break;
        }

        // 过期时间处理
        TextView expireTimeTextView = helper.getView(R.id.tv_expire_time);
        // Every branch sets text, padding, color and background, because a recycled row would
        // otherwise keep the previous port's styling.
        if (item.expireType == 1) {
            expireTimeTextView.setText(R.string.all_valid);
            expireTimeTextView.setPadding(0, 0, 0, 0);
            expireTimeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
            expireTimeTextView.setBackgroundResource(0);
        } else {
            // The red renew hint shows only when the expiry is strictly after now and before
            // addOneMonth(now); an expiry already passed or beyond that bound falls to the plain
            // grey date.
            if (item.expireTime > TimeManager.getInstance().getCurrentCalendar().getTime().getTime() && item.expireTime < DateUtils.addOneMonth(TimeManager.getInstance().getCurrentCalendar().getTime().getTime())) {
                expireTimeTextView.setText(String.format(mContext.getString(R.string.time_expired_renew_hint), DateUtils.formatTime(item.expireTime, "yyyy-MM-dd")));
                expireTimeTextView.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5), 0, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5), 0);
                expireTimeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.kpRed));
                expireTimeTextView.setBackgroundResource(R.drawable.shape_ff0000_10_round_2dp);
            } else {
                expireTimeTextView.setText(String.format(mContext.getString(R.string.time_expired_format), DateUtils.formatTime(item.expireTime, "yyyy-MM-dd")));
                expireTimeTextView.setPadding(0, 0, 0, 0);
                expireTimeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
                expireTimeTextView.setBackgroundResource(0);
            }
        }

        // Device info is shown for occupied ports that have it, or for expired ports that also
        // have a device uuid; otherwise a grey dash.
        if ((item.portStatus == 0 && !TextUtils.isEmpty(item.lastBindDeviceInfo)) ||
                (item.portStatus == 2 && !TextUtils.isEmpty(item.lastBindDeviceUuid) && !TextUtils.isEmpty(item.lastBindDeviceInfo))) {
            helper.setText(R.id.tv_bind_device, item.lastBindDeviceInfo).setTextColor(R.id.tv_bind_device, ContextCompat.getColor(mContext, R.color.black));
        } else {
            helper.setText(R.id.tv_bind_device, "-").setTextColor(R.id.tv_bind_device, ContextCompat.getColor(mContext, R.color.color_7F7F7F));
        }


        // Without a staff name the separator and login time are hidden; with one, lastLoginTime is
        // printed to the second.
        if (TextUtils.isEmpty(item.lastBindStaffName)) {
            helper.setText(R.id.tv_user_name, "-").setTextColor(R.id.tv_user_name, ContextCompat.getColor(mContext, R.color.color_7F7F7F)).setVisible(R.id.middle_view, false).setVisible(R.id.tv_use_time, false);
        } else {
            helper.setText(R.id.tv_user_name, item.lastBindStaffName).setTextColor(R.id.tv_user_name, ContextCompat.getColor(mContext, R.color.black)).setVisible(R.id.middle_view, true).setVisible(R.id.tv_use_time, true).setText(R.id.tv_use_time, DateUtils.formatTime(item.lastLoginTime, "yyyy-MM-dd HH:mm:ss"));
        }

    }

}
