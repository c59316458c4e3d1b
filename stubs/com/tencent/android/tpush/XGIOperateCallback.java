// Stand-in for the unserved Tencent XG/TPNS push SDK: result of a push registration call.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
