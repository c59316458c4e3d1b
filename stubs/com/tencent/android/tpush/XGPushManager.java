// Stand-in for the unserved Tencent XG/TPNS push SDK: there is no push service in this build, so
// registerPush always answers through onFail with ERROR_NO_PUSH_SERVICE and no token. The push
// service's own side, delivering a pass-through message to the app, is pushTextMessage.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;

public class XGPushManager {
    public static final int ERROR_NO_PUSH_SERVICE = -1;

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (callback != null) {
            callback.onFail(null, ERROR_NO_PUSH_SERVICE, "no push service");
        }
    }

    /** What the push service does for a pass-through message: broadcasts it to the app's push receiver. */
    public static void pushTextMessage(Context context, XGPushTextMessage message) {
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(context.getPackageName())
                .putExtra("title", message.getTitle()).putExtra("content", message.getContent())
                .putExtra("custom_content", message.getCustomContent()));
    }
}
