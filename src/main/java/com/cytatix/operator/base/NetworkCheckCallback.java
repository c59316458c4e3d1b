/*
 * Handles the server check that NetworkTimeoutChecker starts only after a successful ping. On
 * failure it posts a NetworkManager.WifiEvent. On success and on failure alike it clears the
 * checker's static checking flag, so the next check() can run.
 */
package com.cytatix.operator.base;

import app.callback.Callback;
import app.callback.TaskDispatcher;
import app.logger.AppLog;

import com.cytatix.operator.manager.NetworkManager;
import com.cytatix.operator.remote.model.response.VoidResp;

class NetworkCheckCallback implements Callback<VoidResp> {
    final NetworkTimeoutChecker checker;

    @Override
    public void onSuccess(VoidResp voidResp) {
        AppLog.logError("NetworkTimeoutManager", "网络检测:服务器正常");
        NetworkTimeoutChecker.setChecking(false);
    }

    @Override
    public void onError(Throwable throwable) {
        AppLog.logError("NetworkTimeoutManager", "网络检测:服务器故障");
        TaskDispatcher.getInstance().post(new NetworkManager.WifiEvent());
        NetworkTimeoutChecker.setChecking(false);
    }

    NetworkCheckCallback(NetworkTimeoutChecker checker) {
        this.checker = checker;
    }
}
