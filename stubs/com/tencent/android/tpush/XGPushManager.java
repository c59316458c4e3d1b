// Stand-in for the unserved Tencent XG/TPNS push SDK: there is no push service in this build, so
// registerPush always answers through onFail with ERROR_NO_PUSH_SERVICE and no token.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {
    public static final int ERROR_NO_PUSH_SERVICE = -1;

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (callback != null) {
            callback.onFail(null, ERROR_NO_PUSH_SERVICE, "no push service");
        }
    }
}
