/*
 * Login entry screen with an account field, a button that submits it, WeChat login, an optional
 * password panel and a terms checkbox. loginType switches between login (1) and enterprise
 * registration (2), which changes labels and hides the WeChat and password options. Submit and
 * WeChat taps pass through requireAgreement and then checkStorePermission before reaching the next
 * activity or the presenter. initViews reads switchUser, which initData fills from the switch_user
 * extra, so the cluster config only loads if initData ran first. Whether the password panel is
 * open is read from ivPasswordBack's visibility.
 */
package com.cytatix.operator.biz.login;

import permission.PermissionRequester;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.login.phone.KPTermsOfServiceWebViewActivity;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivity;
import com.cytatix.operator.biz.login.wechat.WeChatLoginActivity;
import com.cytatix.operator.databinding.ActivityChooseLoginBinding;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.utils.RegexUtils;
import com.cytatix.operator.utils.SpaceInputFilters;
import com.cytatix.operator.widget.AgreementBottomDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.ClickableLinkSpan;

import java.util.List;

import javax.inject.Inject;

import selection.ActionCallback;
import app.config.AppConfig;
import wechat.WeChatApi;

public class ChooseLoginActivity extends ChooseLoginActivityBase<ActivityChooseLoginBinding, ChooseLoginPresenter>
        implements View.OnClickListener {


    /**
     * true 表示从切换用户进入
     */
    public boolean switchUser = false;
    @Inject
    ChooseLoginPresenter chooseLoginPresenter;
    @Inject
    KpOperatorApiManager apiManager;
    // 1 表示登录，2 表示注册企业
    private int loginType = 1;

    @Override
    protected ActivityChooseLoginBinding createBinding() {
        return ActivityChooseLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void afterInit() {
        // All these views share onClick, which dispatches on view id.
        setClickListeners(this, binding.agree, binding.tvSwitch, binding.llWechat, binding.tvGetSmsCode,
                binding.ivPasswordBack, binding.llPasswordLogin, binding.ivPassword);
        // Each text change re-evaluates the submit button, so it is enabled exactly while the
        // field has text; the subscription is handed to addDisposable.
        addDisposable(com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.etAccount)
                .subscribe(this::updateSmsButton));
    }

    @Override
    protected void initViews() {
        // The version text is filled by formatting R.string.version with a fixed string.
        binding.tvVersionName.setText(String.format(getString(R.string.version), "7.8.56"));

        KeyboardUtils.limitInputLength(binding.etAccount, 200);

        // 初始不可点击
        binding.tvGetSmsCode.setEnabled(false);

        // 设置同意服务条款
        binding.tvTermsOfService.setText(buildAgreementText());
        // Needed for the ClickableLinkSpans in the agreement text to receive taps.
        binding.tvTermsOfService.setMovementMethod(LinkMovementMethod.getInstance());
        // The terms box starts unchecked each time the screen is built, so the first submit shows
        // the agreement dialog.
        binding.ivAgree.setSelected(false);

        setupRxBindings();
        checkSystemTime();
        if (switchUser) {
            presenter.loadClusterConfig();
        }

        binding.etAccount.setFilters(SpaceInputFilters.createNoSpaceFilters());
        // Phone layouts get the phone keypad through the raw input type; tablets keep the current
        // type.
        if (!DeviceUtils.FeatureFlags.isTabletLayout()) {
            binding.etAccount.setRawInputType(InputType.TYPE_CLASS_PHONE);
        }

        binding.etAccount.postDelayed(this::showKeyboard, 200);
    }

    @Override
    protected void initData() {
        // Defaults to false when the extra is absent.
        switchUser = getIntent().getBooleanExtra("switch_user", false);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open password panel; only with the panel hidden does it leave the
        // screen.
        if (binding.ivPasswordBack.getVisibility() == View.VISIBLE) {
            hidePasswordLogin();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agree:
                // 切换选中
                binding.ivAgree.setSelected(!binding.ivAgree.isSelected());
                break;

            case R.id.tv_get_sms_code:
                // Both actions need the terms accepted first; the WeChat path then also goes
                // through the storage permission check.
                requireAgreement(this::submitAccount);
                break;

            case R.id.ll_wechat:
                requireAgreement(this::loginWeChatWithPermission);
                break;

            case R.id.iv_password_back:
                hidePasswordLogin();
                break;

            case R.id.ll_password_login:
                // Opens the password panel: the back arrow and password row become visible and the
                // password-login entry ends hidden.
                binding.ivPasswordBack.setVisibility(View.VISIBLE);
                binding.rlPassword.setVisibility(View.VISIBLE);
                binding.llPasswordLogin.setVisibility(View.VISIBLE);
                binding.llPasswordLogin.setVisibility(View.GONE);
                break;

            case R.id.iv_password:
                togglePasswordVisibility(binding.etPassword, binding.ivPassword);
                break;

            case R.id.tv_switch:
                switchLoginType();
                break;
        }
    }

    /**
     * Empty text disables the button; any character, for example "1", enables it, since the text
     * is not trimmed here.
     */
    private void updateSmsButton(CharSequence sequence) throws Exception {
        binding.tvGetSmsCode.setEnabled(!TextUtils.isEmpty(sequence.toString()));
    }

    @SuppressLint("CheckResult")
    private void setupRxBindings() {
    }

    /**
     * Shows the permission dialog only when the store_permission flag is unset, the device needs
     * it and the screen is in login mode; otherwise the callback runs at once. Both dialog buttons
     * end in the callback: the right one records the flag and requests permissions, the left one
     * skips them and leaves the flag unset, so the dialog returns next time.
     */
    private void checkStorePermission(ActionCallback callback) {
        if (!SpUtil.getDefaultPreferences().getBoolean("store_permission", false)
                && DeviceUtils.FeatureFlags.needsStorePermission()
                && loginType == 1) {
            ChooseDialog.builder(this)
                    .setTitle(R.string.apply_for_permission)
                    .setContent(R.string.apply_for_permission_hint)
                    .setCancelable(false)
                    .setRightListener(dialog -> grantStorePermission(callback, dialog))
                    .setLeftListener(dialog -> runCallback(callback, dialog))
                    .show();
        } else {
            callback.call();
        }
    }

    // 日期时钟校准
    private void checkSystemTime() {
        // Runs when the device clock reads earlier than the app's build time; the dialog can't be
        // cancelled, and its button opens the system date settings and dismisses it.
        long currentTimeMillis = System.currentTimeMillis();
        long buildTime = AppConfig.getInstance().getBuildTime();
        if (currentTimeMillis < buildTime) {
            OneButtonDialog dialog = new OneButtonDialog.Builder()
                    .setTitle("\u68c0\u6d4b\u5230\u7cfb\u7edf\u65f6\u95f4\u9519\u8bef\uff0c\u8bf7\u5c3d\u5feb\u6821\u51c6")
                    .setButtonText("\u53bb\u8bbe\u7f6e")
                    .build(this);
            dialog.setCancelable(false);
            dialog.setClickListener(view -> openDateSettings(dialog, view));
            dialog.show();
        }
    }

    /**
     * The dialog argument is not used here; only the callback runs.
     */
    private static void runCallback(ActionCallback callback, Dialog dialog) {
        callback.call();
    }

    private void openDateSettings(OneButtonDialog dialog, View v) {
        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
        startActivity(intent);
        dialog.dismiss();
    }

    private void grantStorePermission(ActionCallback callback, Dialog dialog) {
        SharedPreferences.Editor editor = SpUtil.getDefaultPreferences().edit();
        // The flag is written before the request, so the dialog won't show again whatever the user
        // answers.
        editor.putBoolean("store_permission", true).apply();
        requestStoragePermissions(callback);
    }

    private void submitAccount() {
        String account = binding.etAccount.getText().toString().trim();
        // The trimmed account must be 1 followed by ten digits, or match the email pattern; both
        // are accepted in either mode, and only the error text differs by loginType.
        if (RegexUtils.matchesRegex(account, "^1[0-9]{10}$")
                || RegexUtils.matchesRegex(account, "^([\\w-_]+(?:\\.[\\w-_]+)*)@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$")) {
            checkStorePermission(() -> goToPhoneLogin(account));
        } else {
            showToastRes(loginType == 1 ? R.string.please_input_right_phone_or_email : R.string.please_input_right_phone);
        }
    }

    private void goToPhoneLogin(String account) {
        // A hidden password panel means the code flow: the account and loginType go to
        // PhoneLoginActivity as account and from_type. An open panel means password login through
        // the presenter, and an empty trimmed password stops with a toast.
        if (binding.ivPasswordBack.getVisibility() == View.GONE) {
            Intent intent = new Intent(hostActivity, PhoneLoginActivity.class);
            intent.putExtra("from_type", loginType);
            intent.putExtra("account", account);
            startActivity(intent);
        } else {
            String password = binding.etPassword.getText().toString().trim();

            if (TextUtils.isEmpty(password)) {
                showToastRes(R.string.please_input_password);
            } else {
                presenter.loginWithPassword(account, password);
            }
        }
    }

    private void showKeyboard() {
        KeyboardUtils.showSoftKeyboard(binding.etAccount);
    }

    private void requireAgreement(ActionCallback callback) {
        // A checked box runs the action at once; otherwise the keyboard is hidden and the
        // agreement dialog opens, and accepting it checks the box before running the same action.
        if (binding.ivAgree.isSelected()) {
            callback.call();
        } else {
            // 隐藏键盘
            KeyboardUtils.hideSoftInput(binding.etAccount);
            new AgreementBottomDialog(hostActivity, () -> onAgreeAccepted(callback)).show();
        }
    }

    /**
     * Checking the box here means later taps skip the dialog.
     */
    private void onAgreeAccepted(ActionCallback callback) {
        binding.ivAgree.setSelected(true);
        callback.call();
    }

    // 切换登录方式
    private void switchLoginType() {
        // Clearing the account also disables the submit button through the text-change
        // subscription.
        binding.etAccount.setText("");
        // Register mode hides WeChat, the password panel and its entry. Returning to login mode
        // clears the password and restores WeChat and the password entry, but leaves the panel
        // itself closed.
        if (loginType == 1) {
            loginType = 2;
            binding.tvSwitch.setText(R.string.user_account_login);
            binding.etAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            binding.etAccount.setHint(R.string.phone_email);
            binding.tvGetSmsCode.setText(R.string.registered_enterprise);
            // 隐藏跳转到密码登录页面的按钮
            binding.ivPasswordBack.setVisibility(View.GONE);
            binding.llWechat.setVisibility(View.GONE);
            binding.llPasswordLogin.setVisibility(View.GONE);
            binding.rlPassword.setVisibility(View.GONE);
        } else {
            loginType = 1;
            binding.etAccount.setHint(R.string.phone_email);
            binding.etAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            binding.tvSwitch.setText(getString(R.string.registered_new_enterprise));
            binding.tvGetSmsCode.setText(R.string.login);
            binding.etPassword.setText("");
            binding.llWechat.setVisibility(View.VISIBLE);
            binding.llPasswordLogin.setVisibility(View.VISIBLE);
        }
    }

    private void togglePasswordVisibility(EditText etPassword, ImageView ivPassword) {
        // The cursor end is read before swapping the transformation and restored after it, so
        // toggling keeps the caret where it was.
        int selection = etPassword.getSelectionEnd();
        if (etPassword.getTransformationMethod() instanceof PasswordTransformationMethod) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivPassword.setImageResource(R.mipmap.ic_eye_open);
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivPassword.setImageResource(R.mipmap.ic_eye_close);
        }
        etPassword.setSelection(selection);
    }

    private void loginWeChatWithPermission() {
        checkStorePermission(this::loginWithWeChat);
    }

    private void loginWithWeChat() {
        // With WeChat installed the presenter starts login; otherwise WeChatLoginActivity is
        // opened instead.
        if (WeChatApi.getInstance().isWxInstalled()) {
            presenter.startWeChatLogin();
        } else {
            Intent intent = new Intent(hostActivity, WeChatLoginActivity.class);
            startActivity(intent);
        }
    }

    // 隐藏密码登录布局
    private void hidePasswordLogin() {
        binding.etPassword.setText("");
        // 隐藏键盘
        KeyboardUtils.hideSoftInput(binding.etAccount);
        binding.ivPasswordBack.setVisibility(View.GONE);
        binding.rlPassword.setVisibility(View.GONE);
        binding.llPasswordLogin.setVisibility(View.VISIBLE);
    }

    // 同意服务条款
    private SpannableString buildAgreementText() {
        // The text is privacy6 + privacy7 + privacy3 + privacy8. The terms link covers the
        // privacy7 part, and the privacy link runs from the end of privacy3 to the end of the
        // text. With lengths 10, 4 and 1, the terms span is 10 to 14 and the privacy span starts
        // at 15. Both ranges also get the blue foreground color.
        int privacyLength = getString(R.string.login_and_agree_service_privacy6).length();
        int termsLength = getString(R.string.login_and_agree_service_privacy7).length();
        int andLength = getString(R.string.login_and_agree_service_privacy3).length();
        String agreement = getString(R.string.login_and_agree_service_privacy6) + getString(R.string.login_and_agree_service_privacy7) + getString(R.string.login_and_agree_service_privacy3) + getString(R.string.login_and_agree_service_privacy8);
        SpannableString spannableString = new SpannableString(agreement);
        ClickableLinkSpan termsLinkSpan = new ClickableLinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                KPTermsOfServiceWebViewActivity.start(hostActivity, apiManager.getTermsOfService(), getString(R.string.terms_of_service), true);
            }
        };
        spannableString.setSpan(termsLinkSpan, privacyLength, privacyLength + termsLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(hostActivity, R.color.color_0A86FF)), privacyLength, privacyLength + termsLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        ClickableLinkSpan privacyLinkSpan = new ClickableLinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                KPTermsOfServiceWebViewActivity.start(hostActivity, apiManager.getTermsOfPrivacy(), getString(R.string.terms_of_privacy), true);
            }
        };
        spannableString.setSpan(privacyLinkSpan, privacyLength + termsLength + andLength, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(hostActivity, R.color.color_0A86FF)), privacyLength + termsLength + andLength, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return spannableString;
    }

    /**
     * Shows a single-button dialog that can't be cancelled; dismissing it calls onBackPressed,
     * which closes an open password panel or else leaves the screen.
     */
    public void showChooseDialog(String tip) {
        ChooseDialog dialog = ChooseDialog.builder(this)
                .setMessage(tip)
                .setCancelable(false)
                .hideLeftButton()
                .build();
        dialog.setOnDismissListener(this::onDialogDismissed);
        dialog.show();
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        onBackPressed();
    }


    public void goToBindCorporation() {
        Intent intent = new Intent(hostActivity, BindCorporationActivity.class);
        startActivity(intent);
    }

    /**
     * 申请权限，无论结果如何都继续执行回调
     */
    private void requestStoragePermissions(ActionCallback callback) {
        PermissionRequester.with(this)
                .permissions(PermissionUtils.PermissionGroup.storagePermissions())
                .request((allGranted, permissions, elseNeverAskAgain) -> onPermissionsGranted(callback, allGranted, permissions, elseNeverAskAgain));
    }

    private static void onPermissionsGranted(ActionCallback callback, boolean allGranted, List permissions, List elseNeverAskAgain) {
        callback.call();
    }

    @Override
    protected ChooseLoginPresenter createPresenter() {
        // Returns the injected field as is, so it is null unless injection has happened before the
        // base class asks for the presenter.
        return chooseLoginPresenter;
    }
}
