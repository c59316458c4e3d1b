/*
 * Shows a short welcome for the current staff member. initViews loads a copy of the staff, shows
 * the avatar with a short-name fallback and a formatted greeting, then schedules a fade-out finish
 * one second later. If the staff copy is null, the screen finishes at once without showing
 * anything.
 */
package com.cytatix.operator.biz.login;

import app.callback.TaskDispatcher;
import image.ImageLoadManager;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityWelcomeBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.ChineseTextUtil;

public class WelcomeActivity extends BaseBindingActivity<ActivityWelcomeBinding> {

    private void finishWithFade() {
        finish();
        // Must follow finish so the fade animations apply to this activity's exit.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    @Override
    protected void initViews() {
        Staff staff = DIProvider.getStaffManager().getStaffCopy();
        // With no staff there is nothing to greet, and returning here also skips the scheduled
        // finish.
        if (staff == null) {
            finish();
            return;
        }
        ImageLoadManager.getInstance().loadAvatarDefault(staff.staffAvatar, binding.ivStaffLogo, ChineseTextUtil.getShortName(staff.staffName));
        binding.tvStaffWelcome.setText(String.format(getString(R.string.welcome_format), staff.staffName));
        scheduleFinish();
    }

    @Override
    protected void applyStatusBarStyle(ImmersionBar bar, boolean nightMode, int statusBarAlpha) {
        // Same full-screen style as the splash: the status bar is hidden and its color is
        // transparent.
        bar.fitsSystemWindows(false).hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .statusBarDarkFont(true, 0.0f)
                .statusBarColor(R.color.transparent).init();
    }

    private void scheduleFinish() {
        // The 1000 ms delay is the only time the welcome stays on screen; no user action is
        // needed.
        TaskDispatcher.getInstance().scheduleOnMain(this::finishWithFade, 1000L);
    }

    @Override
    protected ActivityWelcomeBinding createBinding() {
        return ActivityWelcomeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
