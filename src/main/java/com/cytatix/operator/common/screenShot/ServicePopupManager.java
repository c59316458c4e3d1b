/*
 * Singleton that shows one reusable service popup at the end edge of a FragmentActivity and hides
 * it after 7 seconds. show first attaches the manager to the activity: it adds the lazily fetched
 * ServiceLifecycleObserver to the activity's lifecycle and removes it from any earlier activity.
 * It then posts dismissRunnable on the main-thread handler. A click on the popup opens customer
 * service for the attached activity and dismisses the popup. release dismisses the popup and drops
 * the activity reference.
 */
package com.cytatix.operator.common.screenShot;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.utils.CustomerServiceUtils;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ServicePopupManager {

    @Inject
    Lazy<ServiceLifecycleObserver> lifecycleObserverLazy;

    private FragmentActivity activity;
    private Handler handler = new Handler(Looper.getMainLooper());
    /** 7s自动回弹消失 */
    private final long autoDismissDelay = 7 * 1000;

    private PopupWindow popupWindow;

    @Inject
    ServicePopupManager() {
        createPopup();
    }

    private Runnable dismissRunnable = () -> dismissPopup();

    private void dismissPopup() {
        // Cancels any pending timer so that a manual dismiss leaves no later dismiss call queued.
        handler.removeCallbacks(dismissRunnable);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void onCloseClicked(View view) {
        CustomerServiceUtils.openCustomerService(activity);
        dismissPopup();
    }

    private void attachToActivity(FragmentActivity activity) {
        // Showing again on the same activity only cancels the pending dismiss, so show then
        // restarts the full 7 s timer.
        if (this.activity != null && activity == this.activity) {
            // attach to the same activity. then just update the timer
            handler.removeCallbacks(dismissRunnable);
        } else {
            if (this.activity != null) {
                this.activity.getLifecycle().removeObserver(lifecycleObserverLazy.get());
            }
            // The single popup window is shared across activities, so it is closed before the
            // manager moves to a new activity.
            dismissPopup();
            this.activity = activity;
            this.activity.getLifecycle().addObserver(lifecycleObserverLazy.get());
        }
    }

    void show(FragmentActivity activity) {
        attachToActivity(activity);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.END, 0, 0);
        handler.postDelayed(dismissRunnable, autoDismissDelay);
    }

    void release() {
        dismissPopup();
        this.activity = null;
    }

    private void createPopup() {
        popupWindow = ServicePopupFactory.createServicePopup(KpApp.getInstance(), this::onCloseClicked);
    }
}
