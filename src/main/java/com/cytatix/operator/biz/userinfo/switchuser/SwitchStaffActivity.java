/*
 * A login screen that lets an operator pick a staff member of the current corporation and sign in
 * with a password, an SMS or email code, no secret at all, or WeChat. The presenter loads, sorts
 * and filters staff and calls back into the public methods here to fill the list, show confirm or
 * error dialogs and move on to data loading. The shared state is staffList (the adapter's backing
 * list), the selected staff and a remembered password. refreshStaffInfo and checkLoginInputs both
 * pick one of three login modes from the staff's password and notBoss(). Three offline paths read
 * the last-login history and the cached corporation config, and may offer offline mode, which
 * restarts the app into offline loading.
 */
package com.cytatix.operator.biz.userinfo.switchuser;

import android.content.Intent;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.phone.KPTermsOfServiceWebViewActivity;
import com.cytatix.operator.biz.login.wechat.WeChatLoginActivity;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;
import com.cytatix.operator.biz.userinfo.forgetpassword.ForgetPasswordActivity;
import com.cytatix.operator.databinding.ActivitySwitchStaffBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.NetworkManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.SyncSchemaManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.LoginInitInfo;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffLoginTime;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.response.CorpSyncResp;
import com.cytatix.operator.remote.model.response.LoginResp;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.ChineseTextUtil;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.AgreementBottomDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ClickableLinkSpan;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.entity.CacheRecord;
import callback.SimpleCallback;
import app.config.AppConfig;
import image.ImageLoadManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import json.JsonParser;
import app.logger.AppLog;
import io.reactivex.Observable;
import com.jakewharton.rxbinding2.widget.RxTextView;
import wechat.WeChatApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SwitchStaffActivity extends SwitchStaffActivityBase<ActivitySwitchStaffBinding,
        SwitchStaffPresenter> implements View.OnClickListener {

    /**
     * Created in initViews over staffList, so afterInit's item listener needs initViews to have
     * run first. Because it wraps the same list instance, clear/addAll followed by
     * notifyDataSetChanged is how rows are refreshed.
     */
    private SwitchStaffAdapter staffAdapter;
    /**
     * Allocated once in initData and never reassigned, only cleared and refilled, because the
     * adapter keeps a reference to this exact instance.
     */
    private List<Staff> staffList;
    /**
     * Currently selected staff: null until a row is tapped, onStaffListLoaded auto-picks the first
     * entry, or selectStaff runs from the offline dialog.
     */
    protected Staff staff;
    /**
     * Remembered password read from default preferences in refreshStaffInfo. When non-empty, the
     * field shows a placeholder mask instead of the real text, and login sends this value with the
     * last flag true. Both clear actions reset it to "".
     */
    private String password = "";

    @Override
    protected void initData() {
        staffList = new ArrayList<>();
    }

    @Override
    protected void afterInit() {
        // One listener serves every one of these views; onClick dispatches on the view id.
        setClickListeners(this, binding.tvCropExit, binding.tvLogin, binding.vSelectStaff,
                binding.tvGetCheckCode, binding.ivWechat, binding.llRememberPassword,
                binding.tvForgetPassword, binding.ivClear, binding.etPassword, binding.rlStaff,
                binding.agree, binding.tvReload);
        // Picking a row collapses search back into the staff card and closes the dropdown (ivDrop
        // unselected). refreshLoginViews then hides the list and shows the account and password
        // rows, and the presenter re-sorts the full list.
        staffAdapter.setOnItemClickListener((adapter, view, position) -> {
            staff = staffList.get(position);
            binding.rlStaff.setVisibility(View.VISIBLE);
            binding.etSearch.setVisibility(View.GONE);
            binding.ivDrop.setImageResource(R.drawable.selector_login_select_staff);
            binding.ivDrop.setSelected(false);
            refreshStaffInfo();
            refreshLoginViews();
            presenter.sortStaffs();
        });

        // Enables login once the password reaches 4 characters; the combined stream below writes
        // the same enabled flag on each password change too.
        addDisposable(RxTextView.textChanges(binding.etPassword)
                .subscribe(charSequence -> binding.tvLogin.setEnabled(charSequence.toString().length() >= 4)));

        // combineLatest needs both fields to have emitted; RxBinding's textChanges emits the
        // current text on subscribe, so checkLoginInputs decides the button state right away and
        // again on each edit of either field.
        addDisposable(Observable.combineLatest(RxTextView.textChanges(binding.etPassword),
                RxTextView.textChanges(binding.etCheckCode),
                this::checkLoginInputs)
                .subscribe(enable -> binding.tvLogin.setEnabled(enable)));

        // When the keyboard opens, the scroll view jumps to the bottom so the login inputs and
        // button stay above the keyboard.
        immersionBar.keyboardEnable(true)
                .setOnKeyboardListener((isPopup, keyboardHeight) -> {
                    if (isPopup) {
                        binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                })
                .init();
        // Any search edit hides both the password and code rows. Blank (after trim) restores the
        // dropdown icon, closes the list and re-sorts everything. Non-blank turns ivDrop into a
        // delete icon and marks it selected, so refreshLoginViews opens the list while the
        // presenter filters it by the trimmed text.
        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                binding.rlCheckCode.setVisibility(View.GONE);
                binding.rlPassword.setVisibility(View.GONE);
                if (TextUtils.isEmpty(s.toString().trim())) {
                    binding.llForgetPassword.setVisibility(View.GONE);
                    binding.ivDrop.setImageResource(R.drawable.selector_login_select_staff);
                    binding.ivDrop.setSelected(false);
                    refreshLoginViews();
                    presenter.sortStaffs();
                } else {
                    binding.ivDrop.setImageResource(R.mipmap.delete);
                    binding.ivDrop.setSelected(true);
                    refreshLoginViews();
                    presenter.filterStaffs(s.toString().trim());
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so this screen cannot be left with the back key; other keys return
        // false without calling super, reporting them as not handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    @Override
    protected SwitchStaffPresenter createPresenter() {
        // Returns the @Inject field, so injection must have happened before the base class asks
        // for the presenter.
        return switchStaffPresenter;
    }

    @Override
    protected ActivitySwitchStaffBinding createBinding() {
        return ActivitySwitchStaffBinding.inflate(getLayoutInflater());
    }

    public TextView getCheckCodeView() {
        return binding.tvGetCheckCode;
    }

    public boolean isRememberPasswordSelected() {
        return binding.ivRememberPassword.isSelected();
    }

    public void updateReloadVisibility() {
        // Reload appears only when there is no staff to choose from; null is treated like empty.
        binding.tvReload.setVisibility(staffList == null || staffList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces the list contents with a presenter result. An empty result shows a footer layout
     * instead of rows, inflated without attaching so the adapter owns it. The argument must not be
     * null, since size() is called on it.
     */
    public void updateStaffList(List<Staff> staffs) {
        staffList.clear();
        staffAdapter.removeAllFooterView();
        if (staffs.size() == 0) {
            View footView = getLayoutInflater().inflate(R.layout.layout_of_switch_staff_foot_view,
                    binding.rvStaff, false);
            staffAdapter.addFooterView(footView);
        } else {
            staffList.addAll(staffs);
        }
        staffAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        // Registration is what lets onNetworkOutageShowDialogEvent receive WifiEvent posts.
        EventBus.getDefault().register(this);
        // The cast relies on rlAccount sitting inside a LinearLayout; on tablets the block gets an
        // extra top margin of dp_20.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.rlAccount.getLayoutParams();
        if (DeviceUtils.FeatureFlags.isTablet()) {
            params.topMargin = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        }
        ImageLoadManager.getInstance().loadWithPlaceholder("avatar_small",
                DIProvider.getStaffManager().getSession().getCorpLogo(), binding.ivCorporationLogo, R.mipmap
                        .enterprise_default_image, R.mipmap.enterprise_default_image, true);
        binding.tvCorporationName.setText(DIProvider.getStaffManager().getSession().getCorpName());
        binding.tvVersionName.setText(String.format(getString(R.string.version), "7.8.56"));
        // Starts disabled; the text streams and refreshStaffInfo decide when it may be enabled.
        binding.tvLogin.setEnabled(false);
        // The adapter shares staffList, so every later mutation of that list plus
        // notifyDataSetChanged shows up in the rows.
        staffAdapter = new SwitchStaffAdapter(R.layout.item_of_switch_staff, staffList);
        binding.rvStaff.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvStaff.setHasFixedSize(true);
        binding.rvStaff.addItemDecoration(new ListDividerDecoration(0, true));
        binding.rvStaff.setAdapter(staffAdapter);
        // LinkMovementMethod is required for the clickable spans in this text to receive taps.
        binding.tvTermsOfService.setText(getServicePrivacySpannableString());
        binding.tvTermsOfService.setMovementMethod(LinkMovementMethod.getInstance());
        // The agreement tick always starts cleared, so the first login or WeChat tap goes through
        // the agreement dialog in checkAgreementThen.
        binding.ivAgree.setSelected(false);
        // false is the normal load; only the forget-password tap passes true.
        presenter.loadStaffs(false);
    }

    /**
     * Fills the list from a load and, when nothing is selected yet, chooses the starting view. If
     * the first entry's loginTime is 0, the staff card is hidden and the search box shown, leaving
     * staff null so checkLoginInputs keeps login disabled. Otherwise that first entry becomes the
     * selection. An existing selection is left untouched.
     */
    public void onStaffListLoaded(List<Staff> staffs) {
        staffList.clear();
        staffAdapter.removeAllFooterView();
        if (staffs.size() != 0) {
            staffList.addAll(staffs);
            if (staff == null) {
                if (staffList.get(0).loginTime == 0){
                    binding.rlStaff.setVisibility(View.GONE);
                    binding.etSearch.setVisibility(View.VISIBLE);
                }else{
                    staff = staffList.get(0);
                    refreshStaffInfo();
                }
            }
        }
        // Reload is offered only when the load produced no staff.
        binding.tvReload.setVisibility(staffList.isEmpty() ? View.VISIBLE : View.GONE);
        staffAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_wechat:
                //微信登录
                checkAgreementThen(() -> {
                    if (WeChatApi.getInstance().isWxInstalled()) {
                        presenter.loginWithWechat();
                    } else {
                        Intent intent = new Intent(hostActivity, WeChatLoginActivity.class);
                        intent.putExtra("corporation", DIProvider.getStaffManager().getSession().getCorpName());
                        ActivityLauncher.forFragmentActivity(hostActivity)
                                .launch(intent, (resultCode, data) -> {
                                    if (resultCode == RESULT_OK) {
                                        hostActivity.finish();
                                    }
                                });
                    }
                });
                break;
            case R.id.ll_remember_password:
                // Only toggles the tick; the presenter reads it later through
                // isRememberPasswordSelected.
                binding.ivRememberPassword.setSelected(!binding.ivRememberPassword.isSelected());
                break;
            case R.id.tv_get_check_code:
                // Sending a code needs a selected staff with a phone or an email. Phone wins when
                // both exist; for example, an empty phone and a non-empty email sends to the
                // email.
                if (this.staff == null) {
                    return;
                }
                if (TextUtils.isEmpty(staff.staffPhone) && TextUtils.isEmpty(staff.staffEmail)) {
                    showToastRes(R.string.no_email_and_phone_hint);
                    return;
                }
                presenter.sendVerificationCode(TextUtils.isEmpty(staff.staffPhone) ? staff.staffEmail : staff
                        .staffPhone);
                break;
            case R.id.et_password:
                // Tapping the field while it shows the remembered-password placeholder wipes both
                // the field and the stored value, so the next login uses freshly typed text.
                if (!TextUtils.isEmpty(password)) {
                    password = "";
                    binding.etPassword.setText("");
                }
                break;
            case R.id.iv_clear:
                password = "";
                binding.etPassword.setText("");
                break;
            case R.id.rl_staff:
                // Nothing happens with an empty list. Otherwise the card turns into the search box
                // prefilled with phone, else email, else name; that text change runs the watcher,
                // which filters the list to the current staff.
                if (staffList.isEmpty()) {
                    return;
                }
                binding.rlStaff.setVisibility(View.GONE);
                binding.etSearch.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(staff.staffPhone)) {
                    binding.etSearch.setText(staff.staffPhone);
                } else if (!TextUtils.isEmpty(staff.staffEmail)) {
                    binding.etSearch.setText(staff.staffEmail);
                } else {
                    binding.etSearch.setText(staff.staffName);
                }
                TextInputHelper.moveCursorToEnd(binding.etSearch);
                TextInputHelper.showSoftKeyboard(binding.etSearch);
                break;
            case R.id.tv_crop_exit:
                //退出
                showExitDialog();
                break;
            case R.id.tv_login:
                // After agreement, a corporation id of 0 shows a non-cancelable dialog whose only
                // button logs out. Otherwise the branch mirrors the three modes of
                // refreshStaffInfo. Password staff send typed text (flag false) or the remembered
                // password (flag true). Staff with no password who are not notBoss verify with
                // account and trimmed code. Everyone else logs in with an empty password. The
                // leading 0 is the first attempt; the confirm dialogs resend with 1.
                checkAgreementThen(() -> {
                    if (DIProvider.getStaffManager().getSession().getCorpId() == 0) {
                        OneButtonDialog dialog = new OneButtonDialog.Builder()
                                .setTitle(getString(R.string.corp_info_error_please_bind_corp_again))
                                .build(hostActivity);
                        dialog.setCancelable(false);
                        dialog.show();
                        dialog.setClickListener(v1 -> {
                            presenter.logout();
                        });
                    } else {
                        if (!TextUtils.isEmpty(staff.staffPassword)) {
                            if (TextUtils.isEmpty(password)) {
                                String inputPassword = binding.etPassword.getText().toString();
                                presenter.savePassword(0, staff, inputPassword, false);
                            } else {
                                presenter.savePassword(0, staff, password, true);
                            }
                        } else if (TextUtils.isEmpty(staff.staffPassword) && !staff.notBoss()) {
                            presenter.verifyPassword((TextUtils.isEmpty(staff.staffPhone) ? staff.staffEmail : staff
                                    .staffPhone), binding.etCheckCode.getText().toString().trim(), staff.staffId, 0);
                        } else {
                            presenter.savePassword(0, staff, "", false);
                        }
                    }
                });
                break;
            case R.id.agree:
                binding.ivAgree.setSelected(!binding.ivAgree.isSelected());
                break;
            case R.id.tv_forget_password:
                if (staff == null) {
                    return;
                }
                // Unlike the other loads this passes true, and it needs a selected staff.
                presenter.loadStaffs(true);
                break;
            case R.id.tv_reload:
                presenter.loadStaffs(false);
                break;
            case R.id.v_select_staff:
                // While the search box has text, ivDrop shows the delete icon and this tap clears
                // the text. The watcher then restores the full list, so the toggle below is
                // skipped.
                if (!TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
                    binding.etSearch.setText("");
                    break;
                }

                if (staffList.isEmpty()) {
                    return;
                }
                // Toggling the selected state is what opens or closes the list in
                // refreshLoginViews.
                binding.ivDrop.setSelected(!binding.ivDrop.isSelected());
                refreshLoginViews();
                break;
        }
    }

    // Runs the action once the terms have been agreed to, asking for agreement first if needed
    private void checkAgreementThen(SimpleCallback callback) {
        if (binding.ivAgree.isSelected()) {
            callback.call();
        } else {
            // The keyboard is hidden so the bottom dialog is not covered. Accepting ticks the box,
            // so later taps run the action directly.
            TextInputHelper.hideSoftKeyboard(hostActivity);
            new AgreementBottomDialog(hostActivity, () -> {
                binding.ivAgree.setSelected(true);
                callback.call();
            }).show();
        }
    }

    /**
     * Decides whether login may be enabled, in the same three modes as refreshStaffInfo. Password
     * staff need at least 4 characters, and as a side effect the clear icon shows while the field
     * is non-empty; the remembered placeholder "......" is 6 characters, so it enables login. Code
     * staff need a phone or email plus a code of at least 4 characters. Other staff always pass,
     * and no selection never does.
     */
    private Boolean checkLoginInputs(CharSequence passwordText, CharSequence checkCodeText) throws Exception {
        if (staff == null) {
            return false;
        }
        if (!TextUtils.isEmpty(staff.staffPassword)) {
            binding.ivClear.setVisibility(TextUtils.isEmpty(passwordText.toString()) ? View.GONE : View.VISIBLE);
            return passwordText.toString().length() >= 4;
        }
        if (TextUtils.isEmpty(staff.staffPassword) && !staff.notBoss()) {
            return !(TextUtils.isEmpty(staff.staffEmail) && TextUtils.isEmpty(staff.staffPhone))
                    && checkCodeText.toString().length() >= 4;
        }
        return true;
    }

    /**
     * Used by the offline entry dialog. It hides the dropdown and disables the staff card, so the
     * selection cannot be changed from this screen afterwards.
     */
    private void selectStaff(Staff staff) {
        this.staff = staff;
        binding.ivDrop.setVisibility(View.GONE);
        binding.rlStaff.setEnabled(false);
        refreshStaffInfo();
    }

    /**
     * Shows the selected staff and lays out inputs for its mode; staff must be non-null. The
     * avatar falls back to a short form of the name, and the account shown is the phone, else the
     * email. The password and code modes start with login disabled until the text streams
     * re-evaluate it; the third mode enables it at once.
     */
    private void refreshStaffInfo() {
        ImageLoadManager.getInstance().loadAvatarDefault(staff.staffAvatar, binding.ivStaffLogo,
                ChineseTextUtil.getShortName(staff.staffName));
        String account = TextUtils.isEmpty(staff.staffPhone)? staff.staffEmail:staff.staffPhone;
        binding.tvStaffName.setText(staff.staffName);
        binding.tvStaffAccount.setText(account);
        if (!TextUtils.isEmpty(staff.staffPassword)) {
            binding.rvStaff.setVisibility(View.GONE);
            binding.llAccount.setVisibility(View.VISIBLE);
            binding.llPassword.setVisibility(View.VISIBLE);
            binding.rlPassword.setVisibility(View.VISIBLE);
            binding.rlCheckCode.setVisibility(View.GONE);
            binding.llForgetPassword.setVisibility(View.VISIBLE);
            binding.tvLogin.setEnabled(false);
            // Keyed by the staff id as a string, with "" when nothing is stored. Setting the
            // placeholder text afterwards fires textChanges, which re-runs checkLoginInputs.
            password = SpUtil.getDefaultPreferences().getString(String.valueOf
                    (staff.staffId), "");
            boolean select = !TextUtils.isEmpty(password);
            binding.ivRememberPassword.setSelected(select);
            binding.etPassword.setText(select ? "......" : "");
            TextInputHelper.moveCursorToEnd(binding.etPassword);
        } else if (TextUtils.isEmpty(staff.staffPassword) && !staff.notBoss()) {
            binding.rvStaff.setVisibility(View.GONE);
            binding.llAccount.setVisibility(View.VISIBLE);
            binding.llPassword.setVisibility(View.VISIBLE);
            binding.rlPassword.setVisibility(View.GONE);
            binding.rlCheckCode.setVisibility(View.VISIBLE);
            binding.etCheckCode.setText("");
            binding.llForgetPassword.setVisibility(View.GONE);
            binding.tvLogin.setEnabled(false);
        } else {
            binding.rvStaff.setVisibility(View.GONE);
            binding.llAccount.setVisibility(View.VISIBLE);
            binding.llPassword.setVisibility(View.VISIBLE);
            binding.rlPassword.setVisibility(View.GONE);
            binding.rlCheckCode.setVisibility(View.GONE);
            binding.llForgetPassword.setVisibility(View.GONE);
            binding.tvLogin.setEnabled(true);
        }
    }

    /**
     * ivDrop selected means the list is open: the list shows and the account and password rows
     * hide, and the reverse when unselected.
     */
    private void refreshLoginViews() {
        binding.rvStaff.setVisibility(binding.ivDrop.isSelected() ? View.VISIBLE : View.GONE);
        binding.llAccount.setVisibility(binding.ivDrop.isSelected() ? View.GONE : View.VISIBLE);
        binding.llPassword.setVisibility(binding.ivDrop.isSelected() ? View.GONE : View.VISIBLE);
    }

    /**
     * Non-cancelable, so the button is the only way out. It resets the corporation session and
     * returns to the choose-login screen.
     */
    public void showLoginErrorDialog(String errorMsg) {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(errorMsg).build(hostActivity);
        dialog.setClickListener(v -> {
            DIProvider.getStaffManager().resetSessionForCorp();
            goChooseLogin();
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Both ports-expired choices continue. The left one logs in directly with the init info; the
     * right one goes through handleCorpCheck, which may open port renewal first.
     */
    public void showPortExpiredDialog(LoginInitInfo initInfo) {
        ChooseDialog.builder(this)
                .setTitle(R.string.all_port_past_due)
                .setLeftText(getString(R.string.not_renew_just_cloud))
                .setRightText(getString(R.string.renew_now))
                .setTitleSize(15)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setLeftClickListener(dialog -> {
                    loginWithInfo(initInfo);
                })
                .setRightClickListener(dialog -> handleCorpCheck(initInfo)).show();
    }

    /**
     * Builds the corporation and admin from the login check result. The session is restored with
     * that token and saved, and the API manager is reconfigured, all before either screen opens. A
     * fee type of 1 opens port selection with the template and maximum port count; any other type
     * logs in directly.
     */
    private void handleCorpCheck(LoginInitInfo initInfo) {
        LoginResp resp = initInfo.resp.data;
        ServiceFee fee = resp.loginCheckCorpExecRes.checkCorpExecRes;
        Corporation corporation = resp.loginCheckCorpExecRes.corporationEntity;
        corporation.adminPhone = resp.loginCheckCorpExecRes.adminPhone;
        Staff admin = new Staff(resp.loginCheckCorpExecRes.staffId, resp.loginCheckCorpExecRes.staffName);
        DIProvider.getStaffManager().getSession().restoreLastSession(resp.loginCheckCorpExecRes.token);
        DIProvider.getStaffManager().saveSession();
        KpOperatorApiManager.getInstance().config();
        if (fee.type == 1) {
            ChoosePortActivity.start(this, fee.templateId, fee.renewMaxPortNum, true, false, admin, corporation);
        } else {
            loginWithInfo(initInfo);
        }
    }

    /**
     * Runs on a network outage. With no login history, or when canEnterOfflineMode (with session
     * checks) fails, only the plain outage dialog appears. Otherwise it offers going to network
     * settings or entering offline mode. The first history entry's staffId picks the staff whose
     * permissions are checked.
     */
    public void checkOfflineAndShowDialog() {
        List<StaffLoginTime> loginTimeList = DataManager.getInstance()
                .loadUserJsonList("local.corporation.login.login_time", StaffLoginTime.class);
        if (loginTimeList.isEmpty()) {
            showNetworkOutageDialog();
            return;
        }
        Staff lastLoginStaff = findStaffById(loginTimeList.get(0).staffId);
        if (lastLoginStaff != null) {
            lastLoginStaff.preProcessAuthority();
        }
        CorpSyncResp corpResp = getOfflineCorpConfig();
        if (canEnterOfflineMode(true, lastLoginStaff, corpResp)) {
            // Sets X5 progress to 2 before the offline dialog, while showNetworkOutageDialog sets
            // it to 1.
            AppConfig.setX5Progress(2);
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setTitle(getString(R.string.dialog_network_outage_please_check_and_enter_off_line))
                    .setTitleGravity(Gravity.START)
                    .setContent(getString(R.string.network_outage_please_check_and_enter_off_line_hint))
                    .setContentGravity(Gravity.START)
                    .setRightText(getString(R.string.enter_off_line))
                    .setLeftText(getString(R.string.go_setting_network))
                    .setDismissOnLeftClick(true)
                    .build(this);
            dialog.setButtonClickListener(new TwoButtonDialog.FullClickListener() {

                @Override
                public void onLeftClick(View view) {
                    AppLog.logError("SwitchStaffActivity", "switch staff cancel enter service off line");
                    // Left opens the system wireless settings; this dialog is built to dismiss
                    // itself on a left click.
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(intent);
                }

                @Override
                public void onRightClick(View view) {
                    // Session status 4 is saved and the offline flag is persisted before
                    // switching. canEnterOfflineMode reads that flag, so offline mode is not
                    // offered again afterwards. Both corpResp and lastLoginStaff are non-null here
                    // because canEnterOfflineMode checked them.
                    SessionManager.getInstance().setSessionStatus(4);
                    SessionManager.getInstance().saveSession();
                    DataManager.getInstance().saveUserObject("local.offline.model", true);
                    enterOfflineMode();
                    AppLog.logErrorArgs("SwitchStaffActivity",
                            "switch staff enter service off line corpId:%s corpName:" +
                                    "%s staffId:%s",
                            corpResp.corporation.corpId,
                            corpResp.corporation.corpName,
                            lastLoginStaff.staffId);
                }

                @Override
                public void onCloseClick(View view) {
                    AppLog.logError("SwitchStaffActivity", "switch staff cancel enter service off line");
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        } else {
            showNetworkOutageDialog();
        }
    }

    /**
     * Same flow as checkOfflineAndShowDialog but without the session checks, so a corporation id
     * or sync state does not block it, and the fallback is the service-offline hint. When
     * showDialog is true, the last-login staff is also selected on this screen right after the
     * dialog opens.
     */
    public void showOfflineEntryDialog(boolean showDialog) {
        List<StaffLoginTime> loginTimeList = DataManager.getInstance()
                .loadUserJsonList("local.corporation.login.login_time", StaffLoginTime.class);
        if (loginTimeList.isEmpty()) {
            showServiceOffLineHint();
            return;
        }
        Staff lastLoginStaff = findStaffById(loginTimeList.get(0).staffId);
        if (lastLoginStaff != null) {
            lastLoginStaff.preProcessAuthority();
        }
        CorpSyncResp corpResp = getOfflineCorpConfig();
        if (canEnterOfflineMode(false, lastLoginStaff, corpResp)) {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setTitle(hostActivity.getString(R.string.enter_service_off_line_hint1))
                    .setContent(hostActivity.getString(R.string.enter_service_off_line_hint2, lastLoginStaff.staffName))
                    .setRightText(hostActivity.getString(R.string.enter_service_off_line))
                    .build(hostActivity);
            dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {

                @Override
                public void onRightClick(View view) {
                    SessionManager.getInstance().setSessionStatus(4);
                    SessionManager.getInstance().saveSession();
                    DataManager.getInstance().saveUserObject("local.offline.model", true);
                    enterOfflineMode();
                    AppLog.logErrorArgs("SwitchStaffActivity", "switch staff enter " +
                                    "service off line corpId:%s corpName:%s staffId:%s",
                            corpResp.corporation.corpId,
                            corpResp.corporation.corpName,
                            lastLoginStaff.staffId);
                }

                @Override
                public void onLeftClick(View view) {
                    AppLog.logError("SwitchStaffActivity", "switch staff cancel enter service off line");
                }
            });
            dialog.setCancelable(false);
            dialog.show();
            if (showDialog) {
                selectStaff(lastLoginStaff);
            }
        } else {
            showServiceOffLineHint();
        }
    }

    /**
     * Only the right button acts, logging out through the presenter.
     */
    public void showExitDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.confirm_exit))
                .setContent(getString(R.string.exit_crop_hintg))
                .build(hostActivity);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {

            @Override
            public void onRightClick(View view) {
                presenter.logout();
            }

            @Override
            public void onLeftClick(View view) {
            }

        });
        dialog.show();
    }

    /**
     * Hands the currently selected staff, serialized, and the code 24 to the forget-password
     * screen.
     */
    public void goForgetPassword() {
        Intent intent = new Intent(hostActivity, ForgetPasswordActivity.class);
        intent.putExtra("code", 24);
        intent.putExtra("staff", SerializeUtils.serialize(staff));
        startActivity(intent);
    }

    /**
     * Tears down the manager registry and the sticky offline flag event, marks the app
     * initialized, then starts offline data loading as a fresh task, clearing every existing
     * activity.
     */
    public void enterOfflineMode() {
        ManagerRegistry.getInstance().destroy();
        EventBus.getDefault().removeStickyEvent(OfflineCorpManager.FlagHolder.class);
        AppConfig.setInitialized(true);
        Intent intent = new Intent(hostActivity, OfflineDataLoadingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Opens choose-login in a cleared task with the switch_user extra, and finishes this screen.
     */
    public void goChooseLogin() {
        Intent intent = new Intent(hostActivity, ChooseLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("switch_user", true);
        startActivity(intent);
        finish();
    }

    /**
     * saveLoginResult runs on the scheduler from Schedulers.io(). Data loading starts on the main
     * thread whether the save succeeds or throws.
     */
    private void loginWithInfo(LoginInitInfo initInfo) {
        // The session save runs off the main thread; success and failure both continue to data
        // loading.
        addDisposable(Observable.fromCallable(() -> {
            DIProvider.getStaffManager().saveLoginResult(initInfo.resp, initInfo.password, initInfo.staffId);
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    goDataLoading();
                }, throwable -> {
                    goDataLoading();
                }));
    }

    /**
     * Starts data loading in a cleared task, so this screen cannot be returned to.
     */
    public void goDataLoading() {
        Intent intent = new Intent(this, DataLoadingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The right button does nothing beyond the dialog's own handling; the left one opens wireless
     * settings.
     */
    private void showNetworkOutageDialog() {
        AppConfig.setX5Progress(1);
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.network_outage_please_check))
                .setRightText(getString(R.string.guide_know))
                .setLeftText(getString(R.string.go_setting_network))
                .build(this);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onRightClick(View view) {
            }

            @Override
            public void onLeftClick(View view) {
                //跳至设置页
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                startActivity(intent);
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showServiceOffLineHint() {
        new OneButtonDialog.Builder()
                .setTitle(getString(R.string.login_service_off_line_hint))
                .build(hostActivity)
                .show();
    }

    /**
     * Static lookup of the cached corporation sync config; callers treat a null result as no
     * offline config.
     */
    public static CorpSyncResp getOfflineCorpConfig() {
        return DataManager.getInstance().loadUserObject("local.offline.corp.config", CorpSyncResp.class);
    }

    /**
     * Every condition must hold. Offline mode must not already be on, the last offline sync must
     * have succeeded, and the staff must exist with order bit 5 (1L << 5 = 32) or extended bit 15
     * (1L << 15 = 32768). The cached config must exist with corpType other than 1. With
     * checkSyncSession, the session also needs a corpId above 0 and a sync state of 0. Example: an
     * offline flag of "true" returns false at once.
     */
    private boolean canEnterOfflineMode(boolean checkSyncSession, Staff staff, CorpSyncResp corpResp) {
        boolean isOffLineMode = Boolean.parseBoolean(DataManager.getInstance()
                .loadUserStringOrDefault("local.offline.model", "false"));
        return !isOffLineMode && Boolean.parseBoolean(DataManager.getInstance()
                .loadUserStringOrDefault("local.offline.sync.success2", "false")) && staff != null && (staff.hasOrderAuthority(1L << 5) || staff
                .hasOrderExtendAuthority(1L << 15)) && corpResp != null && corpResp.corporation.corpType != 1 &&
                (!checkSyncSession || SessionManager.getInstance().getSession().getCorpId() > 0)
                && (!checkSyncSession || SessionManager.getInstance().getSession().getSyncState() == 0);
    }

    /**
     * Looks up cache table 2 by "id" and parses the stored JSON into a Staff; returns null when no
     * record matches.
     */
    public static Staff findStaffById(long staffId) {
        CacheRecord record = SyncSchemaManager.getInstance().findCopyByLong(2, CacheRecord.class, "id", staffId);
        if (record == null) {
            return null;
        }
        return JsonParser.fromJson(record.getData(), Staff.class);
    }

    /**
     * Joins four string parts and makes part 2 (terms of service) and part 4 (privacy) clickable
     * and colored. serviceEnd holds part 2's length, not an index. With part lengths 5, 4, 1 and
     * 4, the service span covers [5, 9) and the privacy span [10, 14).
     */
    private SpannableString getServicePrivacySpannableString() {
        int serviceStart = getString(R.string.login_and_agree_service_privacy1).length();
        int serviceEnd = getString(R.string.login_and_agree_service_privacy2).length();
        int privacyPoint = getString(R.string.login_and_agree_service_privacy3).length();
        SpannableString string = new SpannableString(getString(R.string.login_and_agree_service_privacy1) +
                getString(R.string.login_and_agree_service_privacy2) + getString(R.string.login_and_agree_service_privacy3) + getString(R.string.login_and_agree_service_privacy4));
        ClickableLinkSpan serviceSpan = new ClickableLinkSpan() {
            @Override
            public void onClick(View widget) {
                KPTermsOfServiceWebViewActivity.start(hostActivity,
                        apiManager.getTermsOfService(),
                        getString(R.string.terms_of_service), true);
            }
        };
        // The clickable and color spans share the same range, so the linked text and the colored
        // text always match.
        string.setSpan(serviceSpan, serviceStart, serviceStart + serviceEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(hostActivity, R.color.color_0A86FF)),
                serviceStart, serviceStart + serviceEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        ClickableLinkSpan privacySpan = new ClickableLinkSpan() {
            @Override
            public void onClick(View widget) {
                KPTermsOfServiceWebViewActivity.start(hostActivity,
                        apiManager.getTermsOfPrivacy(),
                        getString(R.string.terms_of_privacy), true);
            }
        };

        // The privacy span runs to the end of the string, covering all of part 4.
        string.setSpan(privacySpan, serviceStart + serviceEnd + privacyPoint, string.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(hostActivity, R.color.color_0A86FF)),
                serviceStart + serviceEnd + privacyPoint, string.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return string;
    }

    /**
     * Injected presenter returned by createPresenter.
     */
    @Inject
    SwitchStaffPresenter switchStaffPresenter;

    /**
     * Injected API manager; the span click handlers read the terms and privacy URLs from it.
     */
    @Inject
    KpOperatorApiManager apiManager;

    public void onCheckCodeSent() {
        // Called after a code is sent: the presenter starts the button countdown, and the keyboard
        // is hidden with a delay.
        presenter.startCountdown();
        hideKeyboardDelayed(binding.etCheckCode);
    }

    /**
     * Restores the code button to its enabled, send-code state.
     */
    public void resetGetCheckCodeButton() {
        binding.tvGetCheckCode.setEnabled(true);
        binding.tvGetCheckCode.setText(R.string.send_sms_code);
    }

    /**
     * Confirm dialog for a password login; confirming repeats savePassword with the same arguments
     * but mode 1 instead of 0.
     */
    public void showConfirmLoginForStaff(String message, Staff staffSelected, String password, boolean isSwitch) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(message)
                .setRightText(getString(R.string.confirm_login))
                .build(hostActivity);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {

            @Override
            public void onRightClick(View view) {
                presenter.savePassword(1, staffSelected, password, isSwitch);
            }

            @Override
            public void onLeftClick(View view) {
            }

        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Confirm dialog for a code login; confirming repeats verifyPassword with mode 1.
     */
    public void showConfirmCheckCodeDialog(String message, String finalAccount, String checkCode, long staffId) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(message)
                .setRightText(getString(R.string.confirm_login))
                .build(hostActivity);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {

            @Override
            public void onRightClick(View view) {
                presenter.verifyPassword(finalAccount, checkCode, staffId, 1);
            }

            @Override
            public void onLeftClick(View view) {
            }

        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Confirm dialog for a WeChat login; confirming resends the WeChat code with mode 1.
     */
    public void showConfirmLoginDialog(String message, String code) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(message)
                .setRightText(getString(R.string.confirm_login))
                .build(hostActivity);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {

            @Override
            public void onRightClick(View view) {
                presenter.loginWithWechatCode(code, 1);
            }

            @Override
            public void onLeftClick(View view) {
            }

        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Acts only while this screen is the top activity. Unlike checkOfflineAndShowDialog, it does
     * nothing when there is no login history or offline mode is not allowed, and it shows a dialog
     * only when offline entry is possible.
     */
    @Subscribe
    public void onNetworkOutageShowDialogEvent(NetworkManager.WifiEvent event) {
        if (!(KpActivityManager.getInstance().getTopActivity() instanceof SwitchStaffActivity)) {
            return;
        }
        List<StaffLoginTime> loginTimeList = DataManager.getInstance()
                .loadUserJsonList("local.corporation.login.login_time", StaffLoginTime.class);
        if (loginTimeList.isEmpty()) {
            return;
        }
        Staff lastLoginStaff = findStaffById(loginTimeList.get(0).staffId);
        if (lastLoginStaff != null) {
            lastLoginStaff.preProcessAuthority();
        }
        CorpSyncResp corpResp = getOfflineCorpConfig();
        if (canEnterOfflineMode(true, lastLoginStaff, corpResp)) {
            AppConfig.setX5Progress(2);
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setTitle(getString(R.string.dialog_network_timeout_off_line))
                    .setTitleGravity(Gravity.START)
                    .setContent(getString(R.string.network_outage_please_check_and_enter_off_line_hint))
                    .setContentGravity(Gravity.START)
                    .setRightText(getString(R.string.enter_off_line))
                    .setLeftText(getString(R.string.guide_know))
                    .build(this);
            dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                @Override
                public void onRightClick(View view) {
                    // Same switch as the other offline dialogs; canEnterOfflineMode guarantees the
                    // staff and config used in the log call are non-null.
                    SessionManager.getInstance().setSessionStatus(4);
                    SessionManager.getInstance().saveSession();
                    DataManager.getInstance().saveUserObject("local.offline.model", true);
                    enterOfflineMode();
                    AppLog.logErrorArgs("SwitchStaffActivity",
                            "switch staff enter service off line corpId:%s corpName:" +
                                    "%s staffId:%s",
                            corpResp.corporation.corpId,
                            corpResp.corporation.corpName,
                            lastLoginStaff.staffId);
                }

                @Override
                public void onLeftClick(View view) {
                    AppLog.logError("SwitchStaffActivity", "switch staff cancel enter service off line");
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        }
    }
}
