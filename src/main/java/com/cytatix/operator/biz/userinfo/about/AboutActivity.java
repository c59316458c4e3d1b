/*
 * Shows the app version and build, the current corporation, user, account, device id and port
 * binding, plus terms and privacy links and an update check. initData reads corporation and staff
 * from the shop and staff managers before initViews uses them. When the corporation is null, the
 * screen closes after filling only the version lines. On open, the cached release decides whether
 * the "new version" hint shows while a quiet check runs. Tapping the update row runs a check with
 * a loading indicator, then shows either the update dialog or an up-to-date dialog.
 */
package com.cytatix.operator.biz.userinfo.about;

import app.callback.Callback;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.login.phone.KPTermsOfServiceWebViewActivity;
import com.cytatix.operator.databinding.ActivityAboutBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.AppRelease;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.widget.ClickableLinkSpan;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.UpdateDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import app.config.AppConfig;

/**
 * Description: 关于
 */
public class AboutActivity extends InjectableBindingActivity<ActivityAboutBinding> {
    /**
     * Formats the build time as month, day, 24-hour hour and minute, two digits each, with no
     * year.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmm", LanguageUtil.getAppLocale());
    @Inject
    KpOperatorApiManager apiManager;
    private Staff staff;
    private Corporation corporation;

    @Override
    protected void initViews() {

        // The industry version puts the corporation's main industry name next to the version name.
        if (corporation != null && corporation.isIndustryVersion()) {
            binding.tvVersionName.setText(
                    getString(R.string.industry_name1, corporation.mainIndustryName, AppConfig.getInstance().getVersionName()));
        } else {
            binding.tvVersionName.setText(AppConfig.getInstance().getVersionName());
        }

        // Produces text of the form "(build <versionCode>-<MMddHHmm>)".
        binding.tvBuildName.setText(
                String.format("(build %s-%s)", AppConfig.getInstance().getVersionCode(),
                        dateFormat.format(new Date(AppConfig.getInstance().getBuildTime()))));

        // The version lines are filled before this check; staff is used below without its own null
        // check.
        if (corporation == null) {
            onBackPressed();
            return;
        }
        binding.sjiCurrentCorporation.setSettingText(corporation.corpName);
        binding.sjiRegisterNumber.setSettingText(corporation.adminPhone);
        binding.sjiCurrentUser.setSettingText(staff.staffName);
        // Shows the phone number, or the email when the phone is empty.
        binding.sjiAccount.setSettingText(TextUtils.isEmpty(staff.staffPhone) ? staff.staffEmail : staff.staffPhone);
        if (TextUtils.isEmpty(DIProvider.getStaffManager().getDevice().uuid)) {
            binding.tvDeviceId.setVisibility(View.GONE);
        } else {
            binding.tvDeviceId.setVisibility(View.VISIBLE);
            binding.tvDeviceId.setText(DIProvider.getStaffManager().getDevice().uuid);
        }
        // The port row is shown only for an ultimate corporation.
        binding.sjiPort.setVisibility(
                DIProvider.getShopManager().getSaleManager().getCorporation().isUltimate() ? View.VISIBLE : View.GONE);
        // The row reads "no bind" when the port number is 0 or the port id is 0 or below;
        // otherwise it shows the bound port number.
        if (DIProvider.getStaffManager().getSession().getPortNumber() == 0
                || DIProvider.getStaffManager().getSession().getPortId() <= 0) {
            binding.sjiPort.setSettingText(R.string.no_bind);
        } else {
            binding.sjiPort.setSettingText(
                    String.format(getString(R.string.create_order_port_bind),
                            DIProvider.getStaffManager().getSession().getPortNumber()));
        }
        binding.tvTermsOfService.setText(buildTermsSpan());
        binding.tvTermsOfService.setMovementMethod(LinkMovementMethod.getInstance());
        binding.rlUpdateVersion.setOnClickListener(this::onCheckUpdateClick);

        //更新
        checkUpdate(false);
    }

    /**
     * With handle false, the view is painted from the cached release before the request; with
     * handle true, a loading indicator is shown instead. Both paths then run the same update
     * request, registered through addDisposable.
     */
    private void checkUpdate(boolean handle) {

        if (!handle) {
            updateVersionView(handle, DIProvider.getShopManager().getFinanceManager().getAppRelease());
        } else {
            showLoading(R.string.loading);
        }

        addDisposable(DIProvider.getShopManager().getFinanceManager().checkAppUpdate2(new Callback<AppRelease>() {

            @Override
            public void onSuccess(AppRelease data) {
                // Both outcomes call hideKeyboard first; on error nothing else changes here.
                hideKeyboard();

                updateVersionView(handle, data);
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
            }
        }));
    }

    private void updateVersionView(boolean handle, AppRelease data) {
        if (!handle) {
            // The hint is hidden when there is no release or forceUpgradeFlag is 1. A flag of 3,
            // for example, shows it.
            binding.tvNewVersion.setVisibility(
                    (data == null || data.forceUpgradeFlag == 1) ? View.GONE : View.VISIBLE);
        } else {
            onUpdateSuccess(data);
        }
    }

    @Override
    protected void initData() {
        corporation = DIProvider.getShopManager().getSaleManager().getCorporation();
        staff = DIProvider.getStaffManager().getCurrentStaff();
    }

    private void onUpdateSuccess(AppRelease data) {
        // The update dialog needs a release with a non-null appReleaseEntity and a flag other than
        // 1; a flag of 3 passes true as the last argument. A null release falls through to the
        // "latest version" dialog.
        if (data != null && data.appReleaseEntity != null && data.forceUpgradeFlag != 1) {
            UpdateDialog.showUpdateDialog(AboutActivity.this, data, data.forceUpgradeFlag == 3);
            return;
        }

        OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder().setTitle(
                getString(R.string.this_is_new_version)).build(this);
        oneButtonDialog.setClickListener(v -> oneButtonDialog.dismiss());
        oneButtonDialog.show(); //为最新版本
    }

    private void onCheckUpdateClick(View view) {
        checkUpdate(true);
    }

    /**
     * 条款、隐私政策
     */
    private SpannableString buildTermsSpan() {
        // The text is part 2, then part 3, then part 4. Terms covers [0, part1), privacy covers
        // [part1+part2, end), and the middle stays plain. If the parts had 5, 3 and 7 characters,
        // terms would span 0–5 and privacy 8–15.
        int part1 = getString(R.string.login_and_agree_service_privacy2).length();
        int part2 = getString(R.string.login_and_agree_service_privacy3).length();
        SpannableString spannableString = new SpannableString(getString(R.string.login_and_agree_service_privacy2)
                + getString(R.string.login_and_agree_service_privacy3)
                + getString(R.string.login_and_agree_service_privacy4));
        //服务条款链接
        spannableString.setSpan(new ClickableLinkSpan() {
            @Override
            public void onClick(View view) {
                // apiManager is injected, so this link needs injection to have run before the
                // click.
                KPTermsOfServiceWebViewActivity.start(hostActivity, apiManager.getTermsOfService(),
                        getString(R.string.terms_of_service), true);
            }
        }, 0, part1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Colours the terms link blue over the same range as its click span.
        spannableString.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(hostActivity, R.color.color_0A86FF)), 0, part1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        //隐私政策链接
        spannableString.setSpan(new ClickableLinkSpan() {
            @Override
            public void onClick(View view) {
                KPTermsOfServiceWebViewActivity.start(hostActivity, apiManager.getTermsOfPrivacy(),
                        getString(R.string.terms_of_privacy), true);
            }
        }, part1 + part2, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(hostActivity, R.color.color_0A86FF)), part1 + part2,
                spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spannableString;
    }

    @Override
    protected ActivityAboutBinding createBinding() {
        return ActivityAboutBinding.inflate(getLayoutInflater());
    }
}
