/*
 * Screen for closing the corporation account. initData reads the staff from the intent and the
 * corporation from the sale manager, and closes the screen if either is missing. The user requests
 * a code to the admin phone or email, ticks the agreement to enable the log-off button, enters the
 * code and confirms in a dialog. The presenter reports back through the LogOffView callbacks; on
 * success the session is reset and the app restarts at the login chooser.
 */
package com.cytatix.operator.biz.userinfo.logoff;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.phone.KPTermsOfServiceWebViewActivity;
import com.cytatix.operator.databinding.ActivityLogOffBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.TwoButtonDialog;

import javax.inject.Inject;
import javax.inject.Provider;

public class LogOffActivity extends InjectableMvpActivity<ActivityLogOffBinding, LogOffPresenter> implements LogOffView {

    /**
     * Set by LogOffActivityMembersInjector during injection; createPresenter returns this field as
     * it stands.
     */
    @Inject
    LogOffPresenterImpl presenter;

    /**
     * Kept as a Provider so the SessionManager is fetched only when logoff succeeds.
     */
    @Inject
    Provider<SessionManager> accountManagerProvider;

    private Corporation corporation;
    private Staff staff;

    @Override
    protected LogOffPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected ActivityLogOffBinding createBinding() {
        return ActivityLogOffBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // Each handler takes the clicked view but none of them uses it.
        binding.tvGetVerificationCode.setOnClickListener(v -> sendVerificationCode(v));
        binding.ivAgree.setOnClickListener(v -> toggleAgreement(v));
        binding.tvServicePrivacy5.setOnClickListener(v -> openPrivacyPolicy(v));
        binding.tvLogOff.setOnClickListener(v -> showLogOffDialog(v));
    }


    private void sendVerificationCode(View v) {
        String phone = corporation.adminPhone;
        String email = corporation.adminEmail;
        // Both contacts empty leaves nothing to send a code to; the presenter uses the phone when
        // present and the email otherwise.
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
            showMessage(R.string.please_input_iphone_or_email);
            return;
        }
        // Disabled until the request answers: the error path re-enables it through
        // resetSendCodeButton, and the success path starts the countdown.
        binding.tvGetVerificationCode.setEnabled(false);
        mvpPresenter.requestVerificationCode(phone, email);
    }

    private void toggleAgreement(View v) {
        // The log-off button follows the agreement state, so confirming is possible only while the
        // agreement is selected.
        binding.ivAgree.setSelected(!binding.ivAgree.isSelected());
        binding.tvLogOff.setEnabled(binding.ivAgree.isSelected());
    }

    private void openPrivacyPolicy(View v) {
        KPTermsOfServiceWebViewActivity.start(mActivity, getTermsUrl(), getString(R.string.login_and_agree_service_privacy5), true);
    }

    private String getTermsUrl() {
        // Built from the base URL for the "webview." key plus the logout terms page, with the
        // current locale code as the language parameter.
        return DIProvider.getApiManager().getBaseUrl("webview.") + "/home/terms_of_logout.html?language=" + LanguageUtil.getLocaleCode();
    }

    private void showLogOffDialog(View v) {
        String code = binding.edtVerificationCode.getText().toString();
        // An empty code shows a hint and opens no dialog.
        if (TextUtils.isEmpty(code)) {
            showMessage(R.string.verification_code_tip);
            return;
        }
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setContent(String.format(getString(R.string.log_off_dialog_tip)))
                .setTitle(String.format(getString(R.string.msg_title), corporation.corpName)).build(this);
        // The code is captured now, so edits made while the dialog is open do not reach the
        // request.
        dialog.setOnButtonClickListener(new LogOffConfirmListener(this, code, dialog));
        dialog.show();
    }

    @Override
    protected void initViews() {
        binding.tvCorpName.setText(String.format(this.getString(R.string.log_off_corp_name), corporation.corpName));
        // Prefers the phone and falls back to the email, the same choice LogOffConfirmListener
        // makes for the account.
        binding.tvVerificationCodePhone.setText(TextUtils.isEmpty(corporation.adminPhone) ? corporation.adminEmail : corporation.adminPhone);
        binding.tvServicePrivacy5.setText(String.format(getString(R.string.privacy_bracket), getString(R.string.login_and_agree_service_privacy5)));
    }

    @Override
    protected void initData() {
        super.initData();
        // The staff arrives as serialized bytes under the "staff" extra.
        staff = (Staff) SerializeUtils.deserialize(getIntent().getByteArrayExtra("staff"));
        corporation = DIProvider.getShopManager().getSaleManager().getCorporation2();
        if (staff == null || corporation == null) {
            finish();
        }
    }

    /**
     * Package-level accessors that give LogOffConfirmListener the private corporation and staff.
     */
    static Corporation getCorporation(LogOffActivity activity) {
        return activity.corporation;
    }

    static Staff getStaff(LogOffActivity activity) {
        return activity.staff;
    }


    @Override
    public TextView getSendCodeButton() {
        return binding.tvGetVerificationCode;
    }

    @Override
    public void resetSendCodeButton() {
        binding.tvGetVerificationCode.setEnabled(true);
        binding.tvGetVerificationCode.setText(R.string.send_sms_code);
    }

    @Override
    public void onVerificationCodeSent() {
        mvpPresenter.startCountDown();
        KeyboardUtils.showSoftKeyboard((android.widget.EditText) binding.edtVerificationCode);
    }

    @Override
    public void onLogOffSuccess() {
        // Session reset comes first, then the login chooser opens with NEW_TASK and CLEAR_TASK so
        // the previous screens are removed from the back stack.
        accountManagerProvider.get().resetSessionForCorp();
        ToastUtils.showShortToastText(getString(R.string.log_off_success_tips));
        Intent intent = new Intent(this, ChooseLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
