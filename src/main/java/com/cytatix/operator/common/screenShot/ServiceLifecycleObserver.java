package com.cytatix.operator.common.screenShot;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import javax.inject.Inject;

/**
 * Watches the activity the service popup is shown over: the popup goes away when that activity
 * leaves the foreground, and the popup manager lets go of the activity when it is destroyed.
 */
public class ServiceLifecycleObserver implements DefaultLifecycleObserver {

    private final ServicePopupManager popupManager;

    @Inject
    ServiceLifecycleObserver(ServicePopupManager popupManager) {
        this.popupManager = popupManager;
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        popupManager.release();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        popupManager.release();
    }
}
