/*
 * Receives callbacks from the Tencent XG push SDK. Most result callbacks only log their outcome
 * under a single tag after a null-context guard. Clicking or deleting a notification clears every
 * notification in the tray. A pass-through text message has its custom content forwarded to
 * PushManager, unless the user's stored offline-mode flag in DataManager is on.
 */
package com.cytatix.operator.receiver;

import android.app.NotificationManager;
import android.content.Context;

import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.PushManager;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import app.logger.AppLog;

public class KpPushReceiver extends XGPushBaseReceiver {

    @Override
    public void onDeleteAccountResult(Context context, int i, String s) {
        // The SDK may call these handlers without a context, so each guarded handler returns early
        // and nothing is logged.
        if (context == null) {
            return;
        }
        AppLog.logInfoArgs("kpdev-PushManager", "onDeleteAccountResult %s", s);
    }

    @Override
    public void onDeleteAttributeResult(Context context, int i, String s) {
        if (context == null) {
            return;
        }
        AppLog.logInfoArgs("kpdev-PushManager", "onDeleteAttributeResult %s", s);
    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {
        if (context == null) {
            return;
        }
        AppLog.logInfoArgs("kpdev-PushManager", "onDeleteTagResult %s", i);
    }

    /**
     * 接收通知点击结果
     */
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult result) {
        if (context == null || result == null) {
            return;
        }
        //清除所有通知栏通知
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll runs before the action type is checked, so both a tap and a swipe-away clear
        // every notification this app has posted.
        notificationManager.cancelAll();
        // Only these two action types are told apart, and only for logging; any other type still
        // clears the tray but logs nothing.
        if (result.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            AppLog.logInfoArgs("kpdev-PushManager", "notification clicked %s", result);
        } else if (result.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
            AppLog.logInfoArgs("kpdev-PushManager", "notification cleared %s", result);
        }
    }

    /**
     * 通知展示的回调
     */
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult result) {
        if (context == null || result == null) {
            return;
        }

        AppLog.logInfoArgs("kpdev-PushManager", "onNotificationShowed %s", result);
    }

    /**
     * Tag query results are received but not acted on.
     */
    @Override
    public void onQueryTagsResult(Context context, int i, String s, String s1) {

    }

    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        AppLog.logInfoArgs("kpdev-PushManager", "onRegisterResult %s message %s", i, message);
    }

    @Override
    public void onSetAccountResult(Context context, int i, String s) {
        if (context == null) {
            return;
        }
        AppLog.logInfoArgs("kpdev-PushManager", "onSetAccountResult %s", s);
    }

    @Override
    public void onSetAttributeResult(Context context, int i, String s) {
        if (context == null) {
            return;
        }
        AppLog.logInfoArgs("kpdev-PushManager", "onSetAttributeResult %s", s);
    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {
        if (context == null) {
            return;
        }
        AppLog.logInfoArgs("kpdev-PushManager", "onSetTagResult %s", i);
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        AppLog.logInfoArgs("kpdev-PushManager", "onMessageReceived %s", xgPushTextMessage);
        // Only the custom-content payload is passed on; the rest of the message is used only in
        // the log line above.
        String customContent = xgPushTextMessage.getCustomContent();
        // The flag is stored per user as a string, so a missing value defaults to "false".
        // Anything that Boolean.parseBoolean does not read as "true" (case-insensitive) keeps push
        // handling on.
        boolean isOffline = Boolean.parseBoolean(DataManager.getInstance().loadUserStringOrDefault("local.offline.model", "false"));
        if (!isOffline) {
            PushManager.getInstance().handlePushMessage(customContent, true);
        }
    }

    /**
     * 反注册的回调
     */
    @Override
    public void onUnregisterResult(Context context, int i) {
        if (context == null) {
            return;
        }
        AppLog.logInfoArgs("kpdev-PushManager", "onUnregisterResult %s", i);
    }
}
