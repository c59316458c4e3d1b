/*
 * Shows the account-security settings (phone, email, password, WeChat, log-off) for the current
 * staff and routes each tap to the matching follow-up screen or dialog. initViews asks the
 * presenter for staff data, and updateStaff stores a Staff and redraws every row through
 * refreshAccountInfo. onClick reads the same staffStatus bits and fields to choose among first
 * bind, verification, replacement and hint dialogs. When any child screen returns RESULT_OK, the
 * staff is reloaded; WeChat changes also post a RefreshEvent through TaskDispatcher.
 */
package com.cytatix.operator.biz.userinfo.safe;

import app.callback.TaskDispatcher;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.presenter.SafePresenter;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.login.setpassword.SetPasswordActivity;
import com.cytatix.operator.biz.login.wechat.WeChatBindActivity;
import com.cytatix.operator.biz.more.setting.search.SettingScrollHelper;
import com.cytatix.operator.biz.userinfo.checkpassword.CheckPasswordActivity;
import com.cytatix.operator.biz.userinfo.logoff.LogOffActivity;
import com.cytatix.operator.databinding.ActivitySafeBinding;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;

public class SafeActivity extends BaseMvpBindingActivity<ActivitySafeBinding, SafePresenter>
        implements View.OnClickListener {
    /**
     * Stays null until updateStaff supplies it; refreshAccountInfo and onClick dereference it
     * without a check.
     */
    private Staff staff;
    /**
     * Built in initData and given listeners in afterInit, so initData has to run before afterInit.
     */
    private TwoButtonDialog wechatUnbindDialog, phoneBindDialog, emailBindDialog;
    private OneButtonDialog wechatBindDialog;

    /**
     * A marker appears beside the phone or email only when that value is present and its bit is
     * clear; for example, staffStatus 4 with both values set shows the phone marker only.
     */
    private void refreshAccountInfo() {

        // staffStatus：2 为手机已认证，4 为邮箱已认证
        if (TextUtils.isEmpty(staff.staffPhone)) {
            binding.tvPhone.setText("");
            binding.ivPhoneOval.setVisibility(View.GONE);
        } else {
            binding.tvPhone.setText(staff.staffPhone);
            if ((staff.staffStatus & 2L) == 0) {
                // 未认证
                binding.ivPhoneOval.setVisibility(View.VISIBLE);
            } else {
                binding.ivPhoneOval.setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(staff.staffEmail)) {
            binding.tvEmail.setText("");
            binding.ivEmailOval.setVisibility(View.GONE);
        } else {
            binding.tvEmail.setText(staff.staffEmail);
            if ((staff.staffStatus & 4L) == 0) {
                // 未认证
                binding.ivEmailOval.setVisibility(View.VISIBLE);
            } else {
                binding.ivEmailOval.setVisibility(View.GONE);
            }
        }
        // Only whether a password exists matters here; its text is never shown.
        if (TextUtils.isEmpty(staff.staffPassword)) {
            binding.sjiPassword.setSettingText(R.string.no_setting);
        } else {
            binding.sjiPassword.setSettingText("");
        }
        // A non-empty wxOpenId counts as bound, and the WeChat nickname replaces the "not bound"
        // label.
        if (TextUtils.isEmpty(staff.wxOpenId)) {
            binding.sjiWeChat.setSettingText(R.string.no_bind);
        } else {
            binding.sjiWeChat.setSettingText(staff.wxNickName);
        }

        // 注销账号入口
        binding.lyLogOff.setVisibility(staff.role == 1? View.VISIBLE : View.GONE);

        // 恢复焦点
        restoreFocus();
    }

    /**
     * Passes the 10 to 13 mode that BindAccountActivity reads; the reply with request code 0
     * reloads the staff on RESULT_OK.
     */
    private void openBindAccount(int bindAccount) {
        Intent intent = new Intent(hostActivity, BindAccountActivity.class);
        intent.putExtra("staff", SerializeUtils.serialize(staff));
        intent.putExtra("bind_account", bindAccount);
        startActivityForResult(intent, 0);
    }

    /**
     * 8 verifies the phone and 9 the email in CheckAccountActivity.
     */
    private void openCheckAccount(int checkAccount) {
        Intent intent = new Intent(hostActivity, CheckAccountActivity.class);
        intent.putExtra("staff", SerializeUtils.serialize(staff));
        intent.putExtra("check_account", checkAccount);
        startActivityForResult(intent, 0);
    }

    /**
     * 打开账号注销页面
     */
    private void openLogOff() {
        Intent intent = new Intent(hostActivity, LogOffActivity.class);
        intent.putExtra("staff", SerializeUtils.serialize(staff));
        startActivityForResult(intent, 0);
    }

    /**
     * Finishes the host activity, then reports the return event.
     */
    private void onBackClick(View v) {
        hostActivity.finish();
        NoOpHelper.trackPageEnd("Set_AccountSecurity_Return");
    }

    /**
     * Only a view that is found and itself visible gets focus; anything else is ignored.
     */
    private void focusViewById(int id) {
        View view = this.findViewById(id);
        if (view != null && view.getVisibility() == View.VISIBLE) {
            view.requestFocus();
        }
    }

    private void restoreFocus() {
        // -1 means no target row was requested.
        int id = SettingScrollHelper.getTargetViewId(this);
        if (id == -1) return;
        // Posting delays the focus request until the current UI pass has applied the visibility
        // changes made just above.
        binding.getRoot().post(() -> focusViewById(id));
    }

    @Override
    protected void afterInit() {

        // All five rows share onClick, which dispatches on view id.
        setClickListeners(this, binding.llPhone, binding.llEmail, binding.sjiWeChat, binding.sjiPassword,
                binding.sjiLogOff);
        binding.topBar.getLeftRelativeLayout().setOnClickListener(this::onBackClick);
        // Only the right button acts, opening first-bind phone mode (13); the left handler is
        // empty, as in the two dialogs below.
        phoneBindDialog.setClickListener(new TwoButtonDialog.TwoButtonDialogListener() {
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                openBindAccount(13);
            }
        });
        emailBindDialog.setClickListener(new TwoButtonDialog.TwoButtonDialogListener() {
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                openBindAccount(12);
            }
        });
        wechatUnbindDialog.setClickListener(new TwoButtonDialog.TwoButtonDialogListener() {
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                // Confirming the unbind dialog calls loadSafeSettings on the presenter.
                presenter.loadSafeSettings();
            }
        });
    }

    @Override
    protected void initData() {
        phoneBindDialog = new TwoButtonDialog.TwoButtonDialogBuilder().setTitle(getString(R.string.phone_bind))
                .setContent(getString(R.string.phone_bind_hint)).build(hostActivity);
        emailBindDialog = new TwoButtonDialog.TwoButtonDialogBuilder().setTitle(getString(R.string.email_bind))
                .setContent(getString(R.string.email_bind_hint)).build(hostActivity);
        wechatUnbindDialog = new TwoButtonDialog.TwoButtonDialogBuilder().setTitle(getString(R.string.un_we_chat_bind))
                .setContent(getString(R.string.un_we_chat_bind_hint)).build(hostActivity);
        wechatBindDialog = new OneButtonDialog.Builder().setTitle(getString(R.string.we_chat_bind))
                .setContent(getString(R.string.we_chat_bind_hint)).build(hostActivity);
    }

    /**
     * Replaces the cached snapshot and redraws every row, which also restores any requested focus.
     */
    public void updateStaff(Staff staff) {
        this.staff = staff;
        refreshAccountInfo();
    }

    /**
     * 微信绑定状态变化时发送的刷新事件
     */
    public static class RefreshEvent {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child screen here uses request code 0 except WeChat binding, which uses 5, so only
        // a WeChat bind posts RefreshEvent; any RESULT_OK reloads the staff.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 5) {
                // 发送刷新事件
                TaskDispatcher.getInstance().post(new RefreshEvent());
            }
            presenter.loadStaffInfo();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_phone:
                // A role 1 staff member is stopped before any phone routing.
                NoOpHelper.trackPageEnd("Set_AccountSecurity_TelClick");
                // 当前登录者管理员手机不可修改
                if (staff.role == 1) {
                    showToastRes(R.string.admin_bind_phone_hint);
                    return;
                }
                // Example: with no phone and an email present, staffStatus 0 shows the hint
                // dialog, while staffStatus 4 opens first-bind phone mode directly.
                if (TextUtils.isEmpty(staff.staffPhone)) {
                    // 手机未绑定
                    if (!TextUtils.isEmpty(staff.staffEmail) && (staff.staffStatus & 4L) == 0) {
                        // 邮箱未认证，先提示
                        phoneBindDialog.show();
                    } else {
                        // 新绑手机号
                        openBindAccount(13);
                    }
                } else {
                    // When a phone is present, a clear bit 2 leads to verification (8) and a set
                    // bit leads to replacement (11).
                    if ((staff.staffStatus & 2L) == 0) {
                        // 该手机号未认证，进校验页面
                        openCheckAccount(8);
                    } else {
                        // 改绑手机号
                        openBindAccount(11);
                    }
                }
                break;

            case R.id.ll_email:
                NoOpHelper.trackPageEnd("Set_AccountSecurity_EmailClick");
                // Mirrors the phone routing with the bits swapped: an unverified phone triggers
                // the hint, an unverified email goes to verification (9) and a verified one to
                // replacement (10).
                if (TextUtils.isEmpty(staff.staffEmail)) {
                    // 邮箱未绑定
                    if (!TextUtils.isEmpty(staff.staffPhone) && (staff.staffStatus & 2L) == 0) {
                        // 手机未认证，先提示
                        emailBindDialog.show();
                    } else {
                        // 新绑邮箱
                        openBindAccount(12);
                    }
                } else {
                    if ((staff.staffStatus & 4L) == 0) {
                        // 该邮箱未认证，进校验页面
                        openCheckAccount(9);
                    } else {
                        // 改绑邮箱
                        openBindAccount(10);
                    }
                }
                break;

            case R.id.sji_password:
                NoOpHelper.trackPageEnd("Set_AccountSecurity_PassportClick");
                // With no password, SetPasswordActivity opens with set_password 5; otherwise
                // CheckPasswordActivity opens.
                if (TextUtils.isEmpty(staff.staffPassword)) {
                    Intent intent = new Intent(hostActivity, SetPasswordActivity.class);
                    // 初次设置登录密码
                    intent.putExtra("set_password", 5);
                    startActivityForResult(intent, 0);
                } else {
                    startActivityForResult(new Intent(hostActivity, CheckPasswordActivity.class), 0);
                }
                break;

            case R.id.sji_we_chat:
                NoOpHelper.trackPageEnd("Set_AccountSecurity_WeChatClick");
                if (!TextUtils.isEmpty(staff.wxOpenId)) {
                    // 点击已绑微信的解绑按钮
                    wechatUnbindDialog.show();
                } else {
                    // Binding WeChat needs at least one verified channel: staffStatus 0 shows the
                    // one-button hint, while 2, 4 or 6 opens WeChatBindActivity.
                    if ((staff.staffStatus & 4L) == 0 &&
                            (staff.staffStatus & 2L) == 0) {
                        // 未绑微信且手机和邮箱均未认证
                        wechatBindDialog.show();
                    } else {
                        Intent intent = new Intent(hostActivity, WeChatBindActivity.class);
                        intent.putExtra("from_type", 5);
                        // onActivityResult checks for request code 5 before posting RefreshEvent.
                        startActivityForResult(intent, 5);
                    }
                }
                break;
            case R.id.sji_log_off:
                openLogOff();
                break;
        }
    }

    /**
     * Does the same refresh as a WeChat bind result: posts RefreshEvent, records the unbind event,
     * then reloads the staff.
     */
    public void unbindWeChat() {
        // 发送刷新事件
        TaskDispatcher.getInstance().post(new RefreshEvent());
        NoOpHelper.trackPageEnd("Set_AccountSecurity_WeChatUnbind");
        presenter.loadStaffInfo();
    }

    @Override
    protected void initViews() {
        // Requests the staff data; the rows stay unfilled until updateStaff supplies a Staff.
        presenter.loadStaffInfo();
    }

    @Override
    protected ActivitySafeBinding createBinding() {
        return ActivitySafeBinding.inflate(getLayoutInflater());
    }


    /**
     * Finishes the host activity without setting a result.
     */
    public void closePage() {
        hostActivity.finish();
    }

    @Override
    protected SafePresenter createPresenter() {
        return new SafePresenter();
    }
}
