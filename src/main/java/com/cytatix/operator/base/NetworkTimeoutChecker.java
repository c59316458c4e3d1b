/*
 * Runs a two-stage reachability check from a lazily created singleton. check() pings a fixed
 * address on an RxJava IO thread; only when the ping succeeds does it ask SessionManager to test
 * the server, with NetworkCheckCallback handling that reply. A failure at either stage posts
 * NetworkManager.WifiEvent. The static checking flag stops checks from overlapping, and
 * lastCheckTime spaces pings at least 30 seconds apart.
 */
package com.cytatix.operator.base;

import app.callback.TaskDispatcher;
import app.logger.AppLog;

import com.cytatix.operator.manager.NetworkManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.utils.NetworkUtil;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

/**
 * 网络超时检测
 */
public class NetworkTimeoutChecker {
    private static volatile NetworkTimeoutChecker INSTANCE;
    /**
     * True while a check is under way, and check() returns at once while it is set. It is cleared
     * here or by NetworkCheckCallback through setChecking.
     */
    private static volatile boolean checking;

    private long lastCheckTime;

    public static NetworkTimeoutChecker getInstance() {
        if (INSTANCE == null) {
            synchronized (NetworkTimeoutChecker.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NetworkTimeoutChecker();
                }
            }
        }
        return INSTANCE;
    }

    public void check() {
        if (checking) return;
        checking = true;
        final long currentTime = System.currentTimeMillis();
        // 如果最近刚刚检测过，就不再试了
        if (currentTime - lastCheckTime < 30 * 1000) {
            // Example: a ping started at 100000 ms blocks a call at 120000 ms, since 20000 <
            // 30000. The flag is reset here because otherwise it would stay set and block every
            // later call.
            checking = false;
            return;
        }

        // There is no observeOn, so handlePingResult also runs on the IO thread.
        Observable.fromCallable(() -> pingServer(currentTime))
                .subscribeOn(Schedulers.io())
                .subscribe(this::handlePingResult
                        , NetworkTimeoutChecker::onCheckError);
    }

    private Boolean pingServer(long currentTime) throws Exception {
        // Stamped only when a ping actually runs, using the time captured in check(); calls turned
        // away by the interval leave it unchanged.
        lastCheckTime = currentTime;
        // 阿里的公共dns服务器，请注意禁止频繁请求或者长时间请求
        return NetworkUtil.ping(10, 1, "223.5.5.5");
    }

    /**
     * Clears the flag if the ping or handlePingResult fails; the throwable itself is ignored.
     */
    private static void onCheckError(Throwable throwable) throws Exception {
        checking = false;
    }

    private void handlePingResult(Boolean isConnected) throws Exception {
        if (isConnected) {
            // 检测服务器
            SessionManager.getInstance().checkServerError2(new NetworkCheckCallback(this));
        } else {
            AppLog.logError("NetworkTimeoutManager", "网络检测:ping网络异常");
            TaskDispatcher.getInstance().post(new NetworkManager.WifiEvent());
            checking = false;
        }
    }

    private NetworkTimeoutChecker() {
    }

    /**
     * Package-private so that NetworkCheckCallback can end the check once the server replies.
     */
    static void setChecking(boolean checking) {
        NetworkTimeoutChecker.checking = checking;
    }

}
