/*
 * Builds the "more settings" screen and routes each row to its effect. initViews fills the
 * switches and labels from the session's staff, the cached corporation setting, per-user config
 * and default shared preferences, and afterInit attaches the click and check listeners. The
 * decimal rows open NumberDecimalActivity with a type code and reload the corporation setting when
 * it returns RESULT_OK. Switches persist their own state, but the offline switch first runs a
 * chain of checks and then hands confirmation to OffLineConfirmListener, which reads this
 * activity's injected managers and binding directly. Cache clearing runs on a background thread
 * and reports back on the main thread.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.cytatix.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity;
import com.cytatix.operator.databinding.ActivityMoreSettingBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.SyncSchemaManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.DNSHostHelper;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.FileManager;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.biz.more.setting.search.SettingScrollHelper;
import com.cytatix.operator.widget.SimpleBottomListDialog;
import com.cytatix.operator.widget.TwoButtonDialog;

import app.logger.AppLog;
import app.callback.TaskDispatcher;
import app.entity.CacheRecord;
import selection.SelectableItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class MoreSettingActivity extends MoreSettingHiltBase<ActivityMoreSettingBinding, MoreSettingPresenter>
    implements View.OnClickListener {

    private static final String TAG = MoreSettingActivity.class.getSimpleName();

    /**
     * Six precision labels rebuilt by refreshDecimalSettings; a label's index equals its number of
     * decimal places.
     */
    private List<SelectableItem> selectItems;
    @Inject CorporationManager corporationManager;
    @Inject SessionManager loginManager;
    @Inject DataManager configManager;
    @Inject ManagerRegistry offlineManager;
    @Inject PrintManager printManager;
    @Inject SyncSchemaManager daoManager;

    @Inject MoreSettingPresenter moreSettingPresenter;

    /**
     * Package-level accessor so OffLineConfirmListener can log under this class's tag.
     */
    static String getTag() {
        return TAG;
    }

    @Override
    protected void initData() {
        // Must exist before refreshDecimalSettings runs, since that method clears and refills it.
        selectItems = new ArrayList<>();
    }

    @Override
    protected ActivityMoreSettingBinding createBinding() {
        return ActivityMoreSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected MoreSettingPresenter createPresenter() {
        return moreSettingPresenter;
    }

    @Override
    protected void afterInit() {
        // All six rows share this activity's onClick, which dispatches on the view id.
        setClickListeners(this, binding.sjiVoiceBroadcast, binding.sjiQuantityDecimal, binding.sjiPriceDecimal,
            binding.sjiCurrency, binding.sjiClearCache, binding.sjiTabletFont);

        // Static handlers are used for switches that only touch shared preferences; the offline
        // switch needs the instance for its managers and binding.
        binding.scAliDns.setOnCheckedChangeListener(MoreSettingActivity::onAliDnsChanged);

        binding.scOffLine.setOnCheckedChangeListener(this::onOffLineChanged);

        binding.scHelpPromptButton.setOnCheckedChangeListener(MoreSettingActivity::onHelpPromptChanged);
    }

    @Override
    protected void initViews() {
        Staff staff = loginManager.getStaffCopy();
        // Staff who are not the boss never see the boss-only block.
        binding.llBoss.setVisibility(staff.notBoss() ? View.GONE : View.VISIBLE);

        // Asks the presenter to load the corporation setting, while the decimal labels below are
        // filled at once from the setting CorporationManager already holds.
        presenter.loadCorporationSetting();
        binding.sjiCurrency.setSettingText(getCurrencyText());
        refreshDecimalSettings(corporationManager.getCorporationSetting2());
        // The offline flag is kept as a string; anything other than "true" (ignoring case) parses
        // as false, including the "false" default.
        boolean isOffLine =
            Boolean.parseBoolean(configManager.loadUserStringOrDefault("local.offline.model", "false"));
        binding.scOffLine.setChecked(isOffLine);

        binding.scAliDns.setChecked(
            SpUtil.getDefaultPreferences().getBoolean("sp_ali_dns_oss", false));

        binding.scHelpPromptButton.setChecked(
            SpUtil.getDefaultPreferences().getBoolean("help_prompt_button", false));

        // 平板字体大小
        if (ScreenUtil.checkLargeScreen(this)) {
            int index = SpUtil.getDefaultPreferences().getInt("tablet_font", 0);
            int fontNameRes;
            // The stored index follows the dialog's order: 0 large, 1 medium, 2 small; any other
            // value falls back to large, e.g. 5 shows large.
            switch (index) {
                case 1:
                    fontNameRes = R.string.medium;
                    break;
                case 2:
                    fontNameRes = R.string.small;
                    break;
                case 0:
                default:
                    fontNameRes = R.string.large;
                    break;
            }
            binding.sjiTabletFont.setSettingText(fontNameRes);
            binding.sjiTabletFont.setVisibility(View.VISIBLE);
        }
        // Runs last so rows such as the font row already have their final visibility when the
        // scroll is attempted.
        scrollToHighlightedItem();
    }

    private void scrollToHighlightedItem() {
        int viewId = SettingScrollHelper.getTargetViewId(this);
        // A target id of -1 is treated as no target, so nothing scrolls.
        if (viewId == -1) {
            return;
        }
        SettingScrollHelper.scrollToViewIfVisible(binding.scrollView, findViewById(viewId));
    }

    @Override
    public void onBackPressed() {
        // Subscribers to CorporationSettingEvent are notified as this screen closes, before super
        // handles the back press.
        TaskDispatcher.getInstance().post(new CorporationManager.CorporationSettingEvent());
        super.onBackPressed();
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sji_voice_broadcast:
                NoOpHelper.trackPageEnd("Set_More_BroadcastClick");
                startActivity(new Intent(hostActivity, VoiceBroadcastActivity.class));
                break;
            case R.id.sji_quantity_decimal:
                // Type code 19 makes NumberDecimalActivity edit quantity precision; the result
                // callback reloads the setting only on RESULT_OK.
                ActivityLauncher.forFragmentActivity(this)
                    .launch(new Intent(hostActivity, NumberDecimalActivity.class).putExtra(NumberDecimalActivity.INPUT_TYPE,
                        19), this::onQuantityDecimalResult);
                break;
            case R.id.sji_price_decimal:
                ActivityLauncher.forFragmentActivity(this)
                    .launch(new Intent(hostActivity, NumberDecimalActivity.class).putExtra(NumberDecimalActivity.INPUT_TYPE,
                        20), this::onPriceDecimalResult);
                break;
            case R.id.sji_currency:
                startActivity(new Intent(this, CurrencySettingActivity.class));
                break;
            case R.id.sji_tablet_font:
                String[] values = new String[]{getString(R.string.large), getString(R.string.medium), getString(R.string.small)};
                SimpleBottomListDialog dialog = new SimpleBottomListDialog(this);
                // The tapped position 0, 1 or 2 is stored as-is, matching the index mapping read
                // back in initViews.
                dialog.setItems(Arrays.asList(values), (parent, view, position, id) -> {
                    // Clears the cached screen check, saves the choice, reapplies the font size
                    // app-wide, then starts the main activity again through DataLoadingActivity.
                    ScreenUtil.setLargeScreenCache(null);
                    SpUtil.getDefaultPreferences().edit().putInt("tablet_font", position).apply();
                    KpApp.getInstance().initTabletFontSize();
                    DataLoadingActivity.startMainActivity(this);
                });
                dialog.show();
                break;
            case R.id.sji_clear_cache:
                TwoButtonDialog clearCacheDialog =
                    new TwoButtonDialog.Builder().setTitle(getString(R.string.clear_cache_tips_title))
                        .setContent(getString(R.string.clear_cache_tips_content))
                        .setButtonText(getString(R.string.clear_cache_tips_confirm))
                        .setCancelable(false)
                        .build(hostActivity);
                clearCacheDialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                    // Only confirming clears; cancel leaves the files untouched.
                    @Override public void onConfirm(View v) {
                        clearCache();
                    }

                    @Override public void onCancel(View iv) {
                    }
                });
                clearCacheDialog.show();
        }
    }

    private void clearCache() {
        // File deletion runs off the main thread; the hint is posted back afterwards.
        TaskDispatcher.getInstance().runInBackground(MoreSettingActivity.this::clearCacheInBackground);
    }

    private void clearCacheInBackground() {
        AppLog.logError("BackgroundThread",Thread.currentThread().getName());
        // Deletes the cache, download and log directories in turn, then posts the toast; the
        // thread-name logs record which thread does each part.
        FileManager.deleteFile(FileManager.getCacheDir(), true);
        FileManager.deleteFile(FileManager.getDownloadDir(), true);
        FileManager.deleteFile(FileManager.getLogDir(), true);
        postClearCacheHint();
    }

    private void postClearCacheHint() {
        // The toast is dispatched to the main thread rather than shown from the background worker.
        TaskDispatcher.getInstance().runOnMain(MoreSettingActivity::showClearCacheHint);
    }

    private static void showClearCacheHint() {
        AppLog.logError("UIThread",Thread.currentThread().getName());
        ToastUtil.showShortToast(R.string.clear_cache_hint);
    }

    // 数量和价格决定需要显示的小数位
    public void refreshDecimalSettings(CorporationSetting setting) {
        // Rebuilt on each call, so repeated refreshes never accumulate entries.
        selectItems.clear();
        selectItems.add(new ListSelectBean("0", false));
        selectItems.add(new ListSelectBean("0.0", false));
        selectItems.add(new ListSelectBean("0.00", false));
        selectItems.add(new ListSelectBean("0.000", false));
        selectItems.add(new ListSelectBean("0.0000", false));
        selectItems.add(new ListSelectBean("0.00000", false));

        // Precision picks the label by index, so precision 3 shows "0.000"; values must lie
        // between 0 and 5.
        binding.sjiQuantityDecimal.setSettingText(selectItems.get(setting.qualityPrecision).getTitle());
        binding.sjiPriceDecimal.setSettingText(selectItems.get(setting.pricePrecision).getTitle());
    }

    private void onQuantityDecimalResult(int resultCode, Intent data) {
        // NumberDecimalActivity sets RESULT_OK only after a successful save; leaving without
        // saving leaves the labels alone.
        if (resultCode == RESULT_OK) {
            presenter.loadCorporationSetting();
        }
    }

    private void onPriceDecimalResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            presenter.loadCorporationSetting();
        }
    }

    /**
     * Saves the flag, then reinitializes the DNS helper so the new choice takes effect right away.
     */
    private static void onAliDnsChanged(CompoundButton v, boolean isChecked) {
        SpUtil.getDefaultPreferences().edit().putBoolean("sp_ali_dns_oss", isChecked).apply();
        DNSHostHelper.initAliDNS(KpApp.getInstance());
    }

    private void onOffLineChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only turning the switch on is handled. Each failed check below resets it to off, which
        // re-enters this listener with false and does nothing more.
        if (isChecked) {
            // Sync status 2 blocks offline mode; the stored value must parse as an int, with "1"
            // as the default.
            String configValue = configManager.loadUserStringOrDefault("local.offline.sync.discontinue", "1");
            int status = Integer.parseInt(configValue);
            if (status == 2) {
                showToastRes(R.string.off_line_product_data_big_hint);
                binding.scOffLine.setChecked(false);
                return;
            }
            String configValueSync = configManager.loadUserStringOrDefault("local.offline.sync.success2", "false");
            boolean isLocal = Boolean.parseBoolean(configValueSync);
            // Needs both a completed-sync flag and a cached record stored under the current
            // staff's id.
            if (!isLocal
                || daoManager.findByProperty(2, CacheRecord.class, "id", loginManager.getStaffId()) == null) {
                showToastRes(R.string.off_line_no_sync_data_hint);
                binding.scOffLine.setChecked(false);
                return;
            }
            Staff staff = loginManager.getStaffCopy();
            boolean hasAuthOnline =
                staff.hasOrderAuthority(32L) || staff.hasOrderExtendAuthority(32768L);
            if (!hasAuthOnline) {
                showToastRes(R.string.off_line_no_auth_hint);
                binding.scOffLine.setChecked(false);
                return;
            }
            // 检测企业是否试用企业
            boolean isTrialCorp = corporationManager.getCorporation2().corpType == 1;
            if (isTrialCorp) {
                showToastRes(R.string.off_line_trial_corp_hint);
                binding.scOffLine.setChecked(false);
                return;
            }
            // 检测是否绑定端口，没有的话不让开启
            if (loginManager.getSession().getOfflineStatus() != 0 || loginManager.getSession().getPortCount() <= 0) {
                showToastRes(R.string.off_line_no_bind_port_hint);
                binding.scOffLine.setChecked(false);
                return;
            }

            TwoButtonDialog dialog =
                new TwoButtonDialog.Builder().setTitle(getString(R.string.off_line_dialog_title))
                    .setContent(getString(R.string.off_line_dialog_content))
                    .setButtonText(getString(R.string.enter_off_line))
                    .setCancelable(false)
                    .setContentGravity(android.view.Gravity.START)
                    .build(hostActivity);
            // Offline mode is persisted only in the listener's confirm handler, and cancel turns
            // the switch back off.
            dialog.setButtonClickListener(new OffLineConfirmListener(this));
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    private String getCurrencyText() {
        // Looks up the display name at the index of the current currency type.
        return LanguageUtil.getCurrencyNames(this).get(LanguageUtil.getCurrencyType());
    }

    /**
     * Only persists the flag; nothing else is refreshed here.
     */
    private static void onHelpPromptChanged(CompoundButton v, boolean isChecked) {
        SpUtil.getDefaultPreferences()
            .edit()
            .putBoolean("help_prompt_button", isChecked)
            .apply();
    }
}
