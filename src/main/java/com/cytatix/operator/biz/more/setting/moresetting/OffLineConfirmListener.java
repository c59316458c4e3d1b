/*
 * Handles the two buttons of the confirm-offline dialog that MoreSettingActivity shows, reaching
 * into that activity's injected managers, binding and host activity.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import android.content.Intent;
import android.view.View;

import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.widget.TwoButtonDialog;

import app.logger.AppLog;
import app.config.AppConfig;

class OffLineConfirmListener implements TwoButtonDialog.ButtonClickListener {
    final MoreSettingActivity activity;
    OffLineConfirmListener(MoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override public void onConfirm(View v) {
        // 保存状态
        activity.configManager.saveUserObject("local.offline.model", true);

        activity.offlineManager.destroy();
        // The offline manager is torn down and its sticky flag event removed before the loading
        // screen is started.
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(OfflineCorpManager.FlagHolder.class);
        AppConfig.setInitialized(true);

        Intent intent = new Intent(activity.hostActivity, OfflineDataLoadingActivity.class);
        // NEW_TASK combined with CLEAR_TASK drops every activity in the current task, this
        // settings screen included.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        AppLog.logErrorArgs(MoreSettingActivity.getTag(),
            "switch staff enter service off line corpId:%s corpName:%s staffId:%s",
            SessionManager.getInstance().getSession().getCorpId(), SessionManager.getInstance().getSession().getCorpName(),
            SessionManager.getInstance().getSession().getStaffId());
    }

    @Override public void onCancel(View v) {
        // Unchecking re-enters onOffLineChanged with false, which does nothing, so no setting
        // changes.
        activity.binding.scOffLine.setChecked(false);
    }
}
