/*
 * Advanced print settings screen. A switch persists the "open_compat_mode" flag in the default
 * preferences, and that flag defaults to false. A restart row stops the print service and rebinds
 * it on the main thread after 3000 ms. The toast saying the service was restarted appears straight
 * away, before the rebind runs.
 */
package com.cytatix.operator.biz.print;

import android.view.View;
import android.widget.CompoundButton;

import app.callback.TaskDispatcher;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityPrintProSettingsBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.SpUtil;

public class PrintProSettingsActivity extends BaseBindingActivity<ActivityPrintProSettingsBinding> {

    @Override
    protected void initViews() {
        binding.simpleTextActionBar.setTitle(R.string.print_pro_setting);
        // The stored state is applied before the listener below is attached. Because of this
        // order, the initial setChecked does not write the preference or send a tracking event.
        binding.switchCompatMode.setChecked(SpUtil.getDefaultPreferences().getBoolean("open_compat_mode", false));

        binding.switchCompatMode.setOnCheckedChangeListener((buttonView, isChecked) ->
                onCompatModeChanged(buttonView, isChecked));
    }

    @Override
    protected ActivityPrintProSettingsBinding createBinding() {
        return ActivityPrintProSettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void afterInit() {

        binding.rlRestartPrintService.setOnClickListener(v -> onRestartPrintClick(v));
    }

    private void onRestartPrintClick(View view) {
        DIProvider.getShopManager().getCashManager().stopServiceMessage();
        // The rebind is delayed by 3000 ms after stopServiceMessage. It runs through
        // TaskDispatcher on the main thread.
        TaskDispatcher.getInstance().scheduleOnMain(() -> restartPrintService(), 3000);
        showToastMessage(getString(R.string.print_service_restarted));
    }

    private static void restartPrintService() {
        DIProvider.getShopManager().getCashManager().bindPrintService();
    }

    private static void onCompatModeChanged(CompoundButton buttonView, boolean isChecked) {
        NoOpHelper.trackPageEnd("Set_Print_AdvancedsetupMod");
        // Saves the switch state under the same key initViews reads. apply writes the change to
        // disk asynchronously.
        SpUtil.getDefaultPreferences().edit().putBoolean("open_compat_mode", isChecked).apply();
    }
}
