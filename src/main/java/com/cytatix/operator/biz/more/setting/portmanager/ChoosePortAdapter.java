/*
 * Binds each Port into a renewal row showing its code, expiry date, last bound device, expiry
 * badge, last user and a choose checkbox. convert does the full bind and registers the checkbox as
 * a child click for the activity's item listener. A bind that carries any payload updates only the
 * checkbox from the port's choose flag, without rebinding the rest of the row.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.manager.TimeManager;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.utils.DateUtils;

import java.util.List;

public class ChoosePortAdapter extends BaseQuickAdapter<Port, BaseViewHolder> {

  ChoosePortAdapter(int layoutResId, @Nullable List<Port> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, Port item) {
    helper
        .setText(R.id.tv_port_code,
            String.format(mContext.getString(R.string.port_code_format), item.portCode))
        .setText(R.id.tv_expire_time,
            DateUtils.formatTime(item.expireTime, "yyyy-MM-dd"));

    // Device info is shown for status 0 when it is present, or for status 2 when both uuid and
    // info are present; every other case shows "-".
    if (item.portStatus == 0 && !TextUtils.isEmpty(item.lastBindDeviceInfo)) {
      helper.setText(R.id.tv_bind_device, item.lastBindDeviceInfo);
    } else if (item.portStatus == 2 && !TextUtils.isEmpty(item.lastBindDeviceUuid) && !TextUtils.isEmpty(
        item.lastBindDeviceInfo)) {
      helper.setText(R.id.tv_bind_device, item.lastBindDeviceInfo);
    } else {
      helper.setText(R.id.tv_bind_device, "-");
    }

    TextView tvExpireStatus = helper.getView(R.id.tv_expire_status);

    // A badge is picked by comparing expiry with the current time from TimeManager. A port
    // expiring 15 days ahead gets the red about-to-expire badge, and one that expired yesterday
    // gets the expired badge. One more than a month ahead, or exactly at now, shows no badge.
    if (item.expireTime > TimeManager.getInstance().getCurrentCalendar().getTime().getTime()
        && (item.expireTime
        < DateUtils.addOneMonth(TimeManager.getInstance().getCurrentCalendar().getTime().getTime()))) {
      // 即将到期
      tvExpireStatus.setVisibility(View.VISIBLE);
      tvExpireStatus.setText(R.string.time_about_to_expired);

      tvExpireStatus
          .setTextColor(ContextCompat.getColor(mContext, R.color.kpRed));

      tvExpireStatus.setBackgroundResource(R.drawable.shape_ff0000_10_round_2dp);
    } else if (item.expireTime < TimeManager.getInstance().getCurrentCalendar().getTime().getTime()) {
      // 到期
      tvExpireStatus.setVisibility(View.VISIBLE);
      tvExpireStatus.setText(R.string.port_expired);
      tvExpireStatus
          .setTextColor(ContextCompat.getColor(mContext, R.color.white));

      tvExpireStatus.setBackgroundResource(R.drawable.shape_kpred_round_2dp);
    } else {
      tvExpireStatus.setVisibility(View.GONE);
    }

    // Without a last user the name shows "-" and the middle separator and use time are hidden;
    // otherwise both are shown with the last login time.
    if (TextUtils.isEmpty(item.lastBindStaffName)) {
      helper.setText(R.id.tv_user_name, "-")
          .setVisible(R.id.middle_view, false)
          .setVisible(R.id.tv_use_time, false);
    } else {

      helper.setText(R.id.tv_user_name, item.lastBindStaffName)
          .setVisible(R.id.middle_view, true)
          .setVisible(R.id.tv_use_time, true)
          .setText(R.id.tv_use_time,
              DateUtils.formatTime(item.lastLoginTime, "yyyy-MM-dd HH:mm:ss"));
    }

    View imageView = helper.getView(R.id.iv_choose);

    imageView.setSelected(item.choose);

    // Registering this view lets clicks reach the adapter's item-child listener, which the
    // activity uses to toggle the port.
    helper.addOnClickListener(R.id.iv_choose);
  }

  /**
   * 监听部分数据改变的时候刷新
   *
   * @param holder ViewHolder
   * @param position 位置
   * @param payloads 局部刷新的负载
   */
  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
    // An empty payload means a full bind through convert. Any payload only re-reads the choose
    // flag, so payloads must be used only for selection changes.
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, position, payloads);
    } else {
      View imageView = holder.getView(R.id.iv_choose);
      imageView.setSelected(mData.get(position).choose);
    }
  }
}
