/*
 * Shows one Port that arrives serialized under the "port" intent extra; a bound port also gets an
 * action-bar button to confirm an update. initView restores the Port, closes the screen if there
 * is none, and then calls setupViews to fill the fields. The right action-bar button opens a
 * ConfirmDialog, whose confirm calls updatePort to send the port through the port manager. On
 * success the screen returns RESULT_OK and goes back.
 */
package com.cytatix.operator.biz.port;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.data.DataCenter;
import com.cytatix.operator.data.callback.ResultCallback;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ConfirmDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class PortDetailActivity extends BaseBizActivity {
  @BindView(R.id.simpleTextActionBar)
  SimpleActionBar simpleTextActionBar;
  @BindView(R.id.tv_port_name)
  TextView tvPortName;
  @BindView(R.id.tv_port_state)
  TextView tvPortState;
  @BindView(R.id.tv_start_time)
  TextView tvStartTime;
  @BindView(R.id.tv_expire_time)
  TextView tvExpireTime;
  @BindView(R.id.tv_last_login_staff)
  TextView tvLastLoginStaff;
  @BindView(R.id.ll_last_login)
  LinearLayout llLastLogin;
  @BindView(R.id.tv_last_login_time)
  TextView tvLastLoginTime;
  @BindView(R.id.ll_last_login_time)
  LinearLayout llLastLoginTime;
  @BindView(R.id.tv_last_user_device)
  TextView tvLastUserDevice;
  @BindView(R.id.ll_last_user_device)
  LinearLayout llLastUserDevice;
  @BindView(R.id.iv_icon)
  ImageView ivIcon;
  @BindView(R.id.line)
  View line;
  /**
   * Set once in initView and then read by setupViews and updatePort; a null value never reaches
   * them because of the early finish.
   */
  private Port port;

  @Override
  public void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_port_detail);
    port = (Port) SerializeUtils.deserialize(getIntent().getByteArrayExtra("port"));
    if (port == null) {
      // The return is needed because finish does not end this method, and setupViews would
      // otherwise dereference a null port.
      finish();
      return;
    }
    setupViews();
  }

  private void setupViews() {
    // Only portBindStatus 1 gets the right action-bar button and the last-login details; every
    // other status hides the button.
    if (port.portBindStatus == 1) {
      simpleTextActionBar.setRightOnClickListener(v -> {
        ConfirmDialog confirmDialog = new ConfirmDialog.Builder()
            .setTitle(getString(R.string.sure_bind))
            .setMessage(getString(R.string.sure_bind_hint))
            .create(this);
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
          @Override
          public void onConfirm(View v) {
            updatePort();
          }

          @Override
          public void onCancel(View v) {

          }
        });
        confirmDialog.show();
      });

      // The phone number is preferred, and the email is shown only when the phone is null or
      // empty. Two spaces separate the name from the contact.
      tvLastLoginStaff.setText(String.format("%s  %s",
          port.lastLoginStaffName, !TextUtils.isEmpty(port.lastLoginStaffPhone) ? port.lastLoginStaffPhone : port.lastLoginStaffEmail));
      tvLastLoginTime.setText(DateUtils.format(port.lastLoginTime, "yyyy-MM-dd HH:mm"));
      tvLastUserDevice.setText(port.lastBindDeviceName);
    } else {
      simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
    }
    // Status 2 hides the divider and all three last-login rows. Statuses other than 1 and 2 leave
    // those rows visible, but this method does not fill them.
    if (port.portBindStatus == 2) {
      line.setVisibility(View.GONE);
      llLastLogin.setVisibility(View.GONE);
      llLastLoginTime.setVisibility(View.GONE);
      llLastUserDevice.setVisibility(View.GONE);
    }

    tvPortName.setText(String.format("%s%s", getString(R.string.port), port.portCode));
    // A purchase time of 0 prints nothing after the label instead of formatting the zero
    // timestamp.
    tvStartTime.setText(String.format("%s: %s",
        getString(R.string.buy_time),
        port.purchaseTime != 0 ? DateUtils.format(port.purchaseTime, "yyyy-MM-dd HH:mm") : ""));
    tvExpireTime.setText(String.format("%s: %s",
        getString(R.string.expire_time),
        DateUtils.format(port.expireTime, "yyyy-MM-dd HH:mm")));
    int stateRes;
    int bgRes;
    // This uses the same colour mapping as the list row, but it is keyed on portBindStatus rather
    // than portStatus. Only case 1 also sets the port icon; any unknown status, for example 3,
    // shows free on green.
    switch (port.portBindStatus) {
      case 1:
        stateRes = R.string.bind_;
        bgRes = R.drawable.bg_green_solid_round;
        ivIcon.setImageResource(R.mipmap.port);
        break;
      case 2:
        stateRes = R.string.free;
        bgRes = R.drawable.bg_blue_solid_round;
        break;
      case 4:
        stateRes = R.string.expired;
        bgRes = R.drawable.bg_red_solid_round;
        break;
      default:
        stateRes = R.string.free;
        bgRes = R.drawable.bg_green_solid_round;
        break;
    }
    tvPortState.setText(stateRes);
    tvPortState.setBackgroundResource(bgRes);
  }

  private void updatePort() {
    // The whole port object is passed to the port manager, and the request is registered with
    // addRequest.
    addRequest(DataCenter.getInstance().getPortManager().updatePort(port,
        new ResultCallback<VoidResp>() {
          @Override
          public void onSuccess(VoidResp data) {
            showToast(R.string.update_port_succeed);
            // The result is set before onBackPressed so it is in place when the activity closes.
            // PortListActivity reloads its list on return whatever the result code is.
            setResult(RESULT_OK);
            onBackPressed();
          }

          @Override
          public void onError(Throwable error) {
            // A failure only shows a toast; the screen stays open and the user can confirm again.
            showToast(R.string.update_port_faild);
          }
        }));
  }
}
