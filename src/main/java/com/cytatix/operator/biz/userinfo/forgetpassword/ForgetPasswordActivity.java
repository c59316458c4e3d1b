/*
 * Lets a staff member reset a forgotten password with a verification code sent to a bound phone
 * number or email address. initData deserializes the staff record from the intent and builds the
 * account list and two dialogs. initViews picks the displayed account or reports that none is
 * bound, and afterInit wires clicks and form validation. Sending a code goes through
 * ForgetPasswordPresenter, which calls back onCodeSent to start a 60-second countdown or
 * resetCodeButton on failure. Submit is enabled only while the three fields pass isFormValid.
 */
package com.cytatix.operator.biz.userinfo.forgetpassword;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityForgetPasswordBinding;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observer;
import io.reactivex.Observable;

public class ForgetPasswordActivity extends BaseMvpBindingActivity<ActivityForgetPasswordBinding, ForgetPasswordPresenter>
    implements View.OnClickListener {

  private List<String> accounts;//可选的手机/邮箱账号
  /**
   * Null whenever no popup is open through this class; every opening builds a new PopupWindow and
   * each dismissal here clears the field.
   */
  private PopupWindow accountPopup;
  private OneButtonDialog noBindDialog;//无绑定账号提示
  private OneButtonDialog successDialog;//设置密码成功提示

  /**
   * Deserialized from the intent in initData; its phone, email and staffId feed the account list
   * and the reset request.
   */
  private Staff staff;

  @Override
  protected ActivityForgetPasswordBinding createBinding() {
    return ActivityForgetPasswordBinding.inflate(getLayoutInflater());
  }

  @Override
  protected ForgetPasswordPresenter createPresenter() {
    return new ForgetPasswordPresenter();
  }

  @Override
  protected void afterInit() {
    setClickListeners(this, binding.ivSelectAccount, binding.tvGetCheckCode, binding.tvCommit);

    noBindDialog.setClickListener(this::onNoBindConfirm);
    successDialog.setClickListener(this::onSuccessConfirm);

    bindInputValidation();
  }

  /**
   * 初始化界面元素
   */
  @Override
  protected void initViews() {
    //禁用'提交'按钮
    binding.tvCommit.setEnabled(false);

    // accounts holds zero, one or two entries. With none, the no-account dialog appears; with one,
    // the selector arrow is hidden; with two, the phone shows first and the arrow stays to switch
    // to the email.
    if (accounts.size() == 0) {
      noBindDialog.show();
      binding.ivSelectAccount.setVisibility(View.GONE);
    } else if (accounts.size() == 1) {
      binding.ivSelectAccount.setVisibility(View.GONE);
      binding.tvAccount.setText(accounts.get(0));
      KeyboardUtils.showSoftKeyboard(binding.etCheckCode);
    } else {
      binding.tvAccount.setText(accounts.get(0));
      KeyboardUtils.showSoftKeyboard(binding.etCheckCode);
    }
  }

  /**
   * 初始化数据
   */
  @Override
  protected void initData() {
    staff = (Staff) SerializeUtils.deserialize(getIntent().getByteArrayExtra("staff"));
    // Read under the forget_password key with 23 as default; only the value 4 switches both dialog
    // buttons to the return-to-login text.
    int code = getIntent().getIntExtra("forget_password", 23);
    accounts = new ArrayList<>();
    // Phone is added before email, so index 0 is the phone whenever both exist; empty or null
    // values are skipped.
    if (!TextUtils.isEmpty(staff.staffPhone)) {
      accounts.add(staff.staffPhone);
    }
    if (!TextUtils.isEmpty(staff.staffEmail)) {
      accounts.add(staff.staffEmail);
    }

    noBindDialog = new OneButtonDialog.Builder()
        .setTitle(getString(R.string.no_bind_account))
        .setButtonText(code == 4 ? getString(R.string.return_login) : getString(R.string.return_set_password))
        .build(hostActivity);
    noBindDialog.setCancelable(false);

    successDialog = new OneButtonDialog.Builder()
        .setTitle(getString(R.string.set_password_success_hint))
        .setButtonText(code == 4 ? getString(R.string.return_login) : getString(R.string.return_set_password))
        .build(hostActivity);
    successDialog.setCancelable(false);
  }

  @Override
  public void onReleaseResources() {
    // The popup is dismissed before the base class releases its own resources.
    dismissAccountPopup();
    super.onReleaseResources();
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.iv_select_account) {
      // Tapping the arrow while the popup is open closes it; otherwise a new popup is built.
      if (accountPopup != null && accountPopup.isShowing()) {
        accountPopup.dismiss();
        accountPopup = null;
      } else {
        showAccountPopup();
      }
    } else if (id == R.id.tv_commit) {
      String account = binding.tvAccount.getText().toString().trim();
      String checkCode = binding.etCheckCode.getText().toString().trim();
      String password = binding.etPassword1.getText().toString().trim();
      String password2 = binding.etPassword2.getText().toString().trim();
      // Both passwords are compared after trimming, and those trimmed values are what the
      // presenter receives.
      if (!password.equals(password2)) {
        showMessage(getString(R.string.password_not_equal_hint));
      } else {
        presenter.resetPassword(checkCode, password, account, staff.staffId);
      }
    } else if (id == R.id.tv_get_check_code) {
      showToast("");
      String account = binding.tvAccount.getText().toString().trim();
      // The code goes to whichever account is currently displayed, which the popup can change.
      presenter.sendVerifyCode(account);
    }
  }

  /**
   * 显示重设密码成功对话框
   */
  public void showResetSuccess() {
    NoOpHelper.trackPageEnd("Set_AccountSecurity_PassportSubmit");

    successDialog.show();
  }

  /**
   * 验证码已发送时处理逻辑
   */
  public void onCodeSent() {
    hideKeyboard();
    startCountdown();
  }

  /**
   * 按照版本差异优雅的在父视图下面展示 pop
   *
   * @param window popupWindow
   * @param anchor 锚点View
   * @param xoff   偏移 x
   * @param yoff   偏移 y
   */
  public void showPopupCompat(PopupWindow window, View anchor, int xoff, int yoff) {
    // Manual positioning applies only from API 24 and only for a fixed height; showAccountPopup
    // uses WRAP_CONTENT, so its popup takes the showAsDropDown branch.
    if (Build.VERSION.SDK_INT >= 24 && window.getHeight() != ViewGroup.LayoutParams.WRAP_CONTENT) {
      int[] pos = new int[2];
      anchor.getLocationOnScreen(pos);

      if (Build.VERSION.SDK_INT >= 25) {
        WindowManager windowManager =
            (WindowManager) window.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenHeight = display.getHeight();
        // From API 25 the height is cut to the space below the anchor: with a 1920-pixel screen,
        // anchor top at 400, anchor height 100 and yoff 0, the popup becomes 1420 high.
        window.setHeight(screenHeight - pos[1] - anchor.getHeight() - yoff);
      }

      // Places the popup just under the anchor in screen coordinates, at y = 500 in the example
      // above.
      window.showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, pos[1] + anchor.getHeight() + yoff);
    } else {
      window.showAsDropDown(anchor, xoff, yoff);
    }
  }

  /**
   * 设置验证表单逻辑
   */
  @SuppressLint("CheckResult")
  public void bindInputValidation() {
    // combineLatest emits only after each field has emitted once; textChanges supplies the current
    // text at subscription, so validity is computed at once and again on each keystroke in any
    // field.
    addDisposable(
        Observable.combineLatest(
            RxTextView.textChanges(binding.etPassword1),
            RxTextView.textChanges(binding.etPassword2),
            RxTextView.textChanges(binding.etCheckCode),
            ForgetPasswordActivity::isFormValid
        )
            .subscribe(this::setCommitEnabled)
    );
  }

  private void showAccountPopup() {
    accountPopup = new PopupWindow(this);
    accountPopup.setWidth(binding.viewLine.getWidth());
    accountPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    // Outside touches plus a background drawable let a tap outside dismiss the popup, and the
    // transparent color keeps it visually bare.
    accountPopup.setOutsideTouchable(true);
    accountPopup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.transparent)));
    View popupView = LayoutInflater.from(this).inflate(R.layout.popupwindow_choose_account, null);
    RecyclerView rvAccount = popupView.findViewById(R.id.rv_account);
    rvAccount.setLayoutManager(new LinearLayoutManager(hostActivity));
    rvAccount.setItemAnimator(new DefaultItemAnimator());
    rvAccount.addItemDecoration(new ListDividerDecoration(0, true));
    // The adapter is backed by the accounts list, so a row position is also an index into accounts
    // in onAccountSelected.
    BaseQuickAdapter<String, BaseViewHolder> mAdapter = new AccountAdapter(R.layout.item_of_choose_account, accounts);
    rvAccount.setAdapter(mAdapter);
    accountPopup.setContentView(popupView);
    mAdapter.setOnItemClickListener(this::onAccountSelected);
    showPopupCompat(accountPopup, binding.viewLine, 0, 0);
  }

  /**
   * 开始倒计时读秒
   */
  private void startCountdown() {
    final long totalSeconds = 60;
    // interval starts at once and take(61) yields ticks 0 through 60, mapped to 60 down to 0, so
    // the label counts down over about sixty seconds before onComplete restores it.
    Observable.interval(0, 1, TimeUnit.SECONDS)
        .take(totalSeconds + 1)
        .map(ForgetPasswordActivity::toCountdownValue)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(this::onCountdownStart)
        .subscribe(new Observer<Long>() {
          @Override
          public void onNext(Long secondsLeft) {
            // 替换获取验证是 60再次获取 59再次获取...
            String codeStr = secondsLeft + getString(R.string.send_again);
            binding.tvGetCheckCode.setText(codeStr);
          }

          @Override
          public void onComplete() {
            binding.tvGetCheckCode.setEnabled(true);
            binding.tvGetCheckCode.setText(R.string.send_sms_code);
          }

          @Override
          public void onSubscribe(Disposable d) {
            addDisposable(d);
          }

          @Override
          public void onError(Throwable e) {

          }
        });
  }

  /**
   * 重置验证码发送按钮状态
   */
  public void resetCodeButton() {
    // Called by the presenter when sending a code fails, restoring the original label and enabled
    // state.
    binding.tvGetCheckCode.setEnabled(true);
    binding.tvGetCheckCode.setText(R.string.send_sms_code);
    hideKeyboard();
  }

  private void onNoBindConfirm(View view) {
    onBackPressed();
  }

  private void onSuccessConfirm(View view) {
    onBackPressed();
  }

  private void onAccountSelected(BaseQuickAdapter adapter, View view, int position) {
    binding.tvAccount.setText(accounts.get(position));
    dismissAccountPopup();
  }

  private void dismissAccountPopup() {
    if (accountPopup != null && accountPopup.isShowing()) {
      accountPopup.dismiss();
      // Cleared so the next arrow tap builds a fresh popup; a popup already closed by an outside
      // tap keeps its reference but is replaced on the next open.
      accountPopup = null;
    }
  }

  /**
   * Each field needs at least 4 characters; the passwords count after trimming, as they are sent.
   */
  private static Boolean isFormValid(CharSequence password1, CharSequence password2, CharSequence code) throws Exception {
    // The code is counted untrimmed; a password typed as " abc " trims to three characters and
    // keeps submit disabled.
    return code.toString().length() >= 4
        && password1.toString().trim().length() >= 4
        && password2.toString().trim().length() >= 4;
  }

  private void setCommitEnabled(Boolean enabled) throws Exception {
    binding.tvCommit.setEnabled(enabled);
  }

  /**
   * Elapsed tick 0 shows 60 and tick 60 shows 0.
   */
  private static Long toCountdownValue(Long elapsed) throws Exception {
    // 替换获取验证是 60再次获取 59再次获取...
    return 60 - elapsed;
  }

  private void onCountdownStart(Disposable disposable) throws Exception {
    binding.tvGetCheckCode.setEnabled(false);
  }
}
