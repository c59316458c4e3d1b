/*
 * Asks the current staff member to re-enter their password before they change or delete it. The
 * screen shows the staff avatar and name, and it enables the login button once at least four
 * characters are typed. The login button hands the trimmed password to CheckPasswordPresenter.
 * showPasswordDialog stores the code it receives and opens a bottom dialog offering change, delete
 * or cancel. Change passes that code to SetPasswordActivity, and delete asks for confirmation
 * before passing it to the presenter's deletePassword.
 */
package com.cytatix.operator.biz.userinfo.checkpassword;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.login.setpassword.SetPasswordActivity;
import com.cytatix.operator.biz.userinfo.forgetpassword.ForgetPasswordActivity;
import com.cytatix.operator.databinding.ActivityCheckPasswordBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.AvatarUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ChangePasswordDialog;
import com.cytatix.operator.widget.TwoButtonDialog;

import com.jakewharton.rxbinding2.widget.RxTextView;

import image.ImageLoadManager;

import passwordcheck.CheckPasswordPresenter;

public class CheckPasswordActivity extends BaseMvpBindingActivity<ActivityCheckPasswordBinding, CheckPasswordPresenter>
    implements View.OnClickListener {

  /**
   * Code handed in through showPasswordDialog; it stays empty until then and is forwarded both to
   * SetPasswordActivity and to deletePassword.
   */
  private String code = "";

  private ChangePasswordDialog passwordDialog;

  @Override
  protected ActivityCheckPasswordBinding createBinding() {
    return ActivityCheckPasswordBinding.inflate(getLayoutInflater());
  }

  @Override
  protected CheckPasswordPresenter createPresenter() {
    return new CheckPasswordPresenter();
  }

  @Override
  protected void afterInit() {
    setClickListeners(this, binding.tvForgetPassword, binding.tvLogin);

    // Relies on passwordDialog having been assigned in initData; if afterInit ran first this call
    // would throw a NullPointerException.
    passwordDialog.setOnPasswordActionListener(this::handleDialogClick);

    observePasswordInput();
  }

  /**
   * 初始化界面元素
   */
  @Override
  protected void initViews() {
    // The password field gets focus and the keyboard at once, while the login button starts
    // disabled until updateLoginButton switches it.
    KeyboardUtils.showSoftKeyboard(binding.etPassword);
    Staff staff = DIProvider.getStaffManager().getCurrentStaff();
    ImageLoadManager.getInstance()
        .loadAvatarDefault(staff.staffAvatar, binding.ivUserHead, AvatarUtils.getShortName(staff.staffName));
    binding.tvUserName.setText(staff.staffName);
    binding.tvLogin.setEnabled(false);
  }

  public void showPasswordDialog(String code) {
    NoOpHelper.trackPageEnd("Set_AccountSecurity_PassportSubmit");

    // Saved before the dialog opens so that whichever option is picked forwards the same code.
    this.code = code;
    passwordDialog.show();
  }

  public void finishWithResult() {
    NoOpHelper.trackPageEnd("Set_AccountSecurity_PassportSubmit");

    // The result is set before onBackPressed closes the screen, so the caller receives RESULT_OK.
    setResult(RESULT_OK);
    onBackPressed();
  }

  /**
   * 初始化数据
   */
  @Override
  protected void initData() {
    passwordDialog = new ChangePasswordDialog(hostActivity, R.style.BottomDialog);
    passwordDialog.setCancelable(false);
  }


  /**
   * 观察密码输入内容变化
   */
  @SuppressLint("CheckResult")
  public void observePasswordInput() {
    // textChanges emits the current text on subscribe and then every edit, so the button state is
    // right from the first frame.
    addDisposable(
        RxTextView.textChanges(binding.etPassword)
            .subscribe(this::updateLoginButton)
    );
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.tv_forget_password) {
      Intent intent = new Intent(hostActivity, ForgetPasswordActivity.class);
      Staff staff = DIProvider.getStaffManager().getCurrentStaff();
      // The staff record travels as a serialized byte array, which ForgetPasswordActivity
      // deserializes from the same staff key.
      intent.putExtra("code", 23);
      intent.putExtra("staff", SerializeUtils.serialize(staff));
      startActivity(intent);
    } else if (id == R.id.tv_login) {
      // Trimmed before it reaches the presenter, so surrounding spaces are not sent.
      String password = binding.etPassword.getText().toString().trim();
      presenter.checkPassword(password);
    }
  }

  /**
   * 动态处理登录按钮状态
   *
   * @param charSequence 密码输入内容
   */
  private void updateLoginButton(CharSequence charSequence) throws Exception {
    // Counts the raw text, spaces included: "abc" leaves the button disabled and "abcd" enables
    // it.
    binding.tvLogin.setEnabled(charSequence.toString().length() >= 4);
  }

  /**
   * 处理修改密码弹窗点击事件：修改密码、删除密码、取消
   */
  private void handleDialogClick(ChangePasswordDialog.ClickType type) {
    switch (type) {
      case CHANGE_PASSWORD:
        Intent intent = new Intent(hostActivity, SetPasswordActivity.class);
        intent.putExtra("set_password", 7);
        intent.putExtra("code", code);
        startActivity(intent);
        // Closes this screen once SetPasswordActivity is started, so going back from there skips
        // the password check.
        onBackPressed();
        break;
      case DELETE_PASSWORD:
        // 二次确认
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder()
            .setTitle(getString(R.string.confirm_delete))
            .setMessage(getString(R.string.delete_password_hint))
            .build(hostActivity);
        twoButtonDialog.setCancelable(false);
        twoButtonDialog.show();
        // Each delete tap builds a fresh non-cancelable confirmation dialog with its own listener.
        twoButtonDialog.setButtonClickListener(new DeletePasswordListener(this));
        break;
      case CANCEL:
        // Clearing the field also disables the login button again through the text watcher.
        binding.etPassword.setText("");
        break;
    }
  }

  /**
   * Static nested listener holding an explicit activity reference; being nested lets it reach the
   * private code field as well as binding and presenter.
   */
  private static class DeletePasswordListener implements TwoButtonDialog.ButtonClickListener {
    final CheckPasswordActivity activity;

    DeletePasswordListener(CheckPasswordActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onCancel(View view) {
      activity.binding.etPassword.setText("");
    }

    @Override
    public void onConfirm(View view) {
      activity.presenter.deletePassword(
          activity.code);
    }
  }
}
