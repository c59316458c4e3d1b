/*
 * Shows centered toasts through one shared currentToast, cancelling the previous one so a new
 * message replaces it instead of queueing behind it. The convenience methods resolve text from the
 * AppConfig context and pass it to showToast, which drops null context or empty text and does
 * nothing while KpActivityManager reports the app in the background. On API 25, each toast's
 * internal handler is swapped by reflection for a ToastHandler, so exceptions raised while its
 * messages are dispatched are logged.
 */
package com.cytatix.operator.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import java.lang.reflect.Field;

import app.config.AppConfig;
import app.logger.AppLog;

public class ToastUtil {

    private static Toast currentToast = null;
    private static Field toastTnField;
    private static Field toastHandlerField;

    static {
        // Android 7.1.1 版本兼容
        if (Build.VERSION.SDK_INT == 25) {
            // The fields are looked up once per class load; if lookup fails they stay null, and
            // hookToastHandler's catch then logs the failure for each toast.
            try {
                toastTnField = Toast.class.getDeclaredField("mTN");
                toastTnField.setAccessible(true);
                toastHandlerField = toastTnField.getType().getDeclaredField("mHandler");
                toastHandlerField.setAccessible(true);
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
    }

    private static void hookToastHandler(Toast toast) {
        // Android 7.1.1 版本兼容
        if (Build.VERSION.SDK_INT == 25) {
            try {
                Object tn = toastTnField.get(toast);
                Handler preHandler = (Handler) toastHandlerField.get(tn);
                // The wrapper keeps the original handler, so toast messages still reach it through
                // handleMessage.
                Handler defaultHandler = new ToastHandler(preHandler);
                toastHandlerField.set(tn, defaultHandler);
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
    }

    @SuppressLint("ShowToast")
    public static void showToast(Context context, String info, int duration) {
        if (context != null && !TextUtils.isEmpty(info)) {
            if(!KpActivityManager.getInstance().isForeground()) {
                // 应用在后台不显示toast
                return;
            }
            if (currentToast != null) {    // 如果前一个Toast在展示，先取消，再显示当前Toast
                currentToast.cancel();
                // Both branches create a new Toast; the reference is kept only so the next call
                // can cancel it.
                currentToast = Toast.makeText(context, info, duration);
            } else {
                currentToast = Toast.makeText(context, info, duration);
            }
            hookToastHandler(currentToast);
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            currentToast.show();
        }
    }

    /**
     * Resource-id variants resolve the string with the AppConfig context, so callers need no
     * Activity.
     */
    public static void showShortToast(int stringId) {
        showToast(AppConfig.getInstance().getContext(),
                AppConfig.getInstance().getContext().getString(stringId), Toast.LENGTH_SHORT);
    }

    public static void show(int stringId) {
        showShortToast(stringId);
    }

    public static void showShort(int stringId) {
        showShortToast(stringId);
    }

    /**
     * args are formatted into the resource by Context.getString, e.g. a "%1$d items" resource with
     * 3 gives "3 items".
     */
    public static void showFormattedToast(@StringRes int stringRes, Object... args) {
        showToast(AppConfig.getInstance().getContext(),
                AppConfig.getInstance().getContext().getString(stringRes, args), Toast.LENGTH_SHORT);
    }

    public static void showShortToastText(String msg) {
        showToast(AppConfig.getInstance().getContext(), msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(int stringId) {
        showToast(AppConfig.getInstance().getContext(),
                AppConfig.getInstance().getContext().getString(stringId), Toast.LENGTH_LONG);
    }

    public static void showLongToastText(String msg) {
        showToast(AppConfig.getInstance().getContext(), msg, Toast.LENGTH_LONG);
    }

    /**
     * Android 7.1.1 下捕获 Toast 消息分发异常的 Handler
     */
    public static class ToastHandler extends Handler {

        /**
         * The handler the toast held before hooking; every message is forwarded to it.
         */
        private Handler target;

        ToastHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // super.dispatchMessage calls handleMessage below, so an exception thrown by the
                // original handler is caught and logged here.
                super.dispatchMessage(msg);
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            target.handleMessage(msg);
        }
    }

}
