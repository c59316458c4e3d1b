/*
 * Singleton that watches the internal and external image stores and sends screenshots to the
 * screen in front. Both observers call onMediaChanged on the main thread. A change is handed to
 * the ScreenShotHandler only while the app is in the foreground and the staff role equals 4. The
 * handler's callback then calls dispatchScreenShot with an image path. init(Application) must run
 * before any change arrives, because it creates the handler and registers the observers; later
 * calls to init are ignored.
 */
package com.cytatix.operator.common.screenShot;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import app.config.AppConfig;

import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.utils.KpActivityManager;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 功能描述: 截屏管理器，注意手动调用下init()方法
 */
@Singleton
public class ScreenShotManager {

    @Inject
    Lazy<ServicePopupManager> popupServiceLazy;

    private ScreenShotHandler screenShotHandler;
    private MediaContentObserver internalObserver;
    private MediaContentObserver externalObserver;
    private Application application;
    private Handler mainHandler;

    /**
     * Set last in init, after the observers are registered, so a repeated init returns without
     * registering them a second time.
     */
    boolean initialized = false;

    @Inject
    ScreenShotManager() {
        mainHandler = new Handler(Looper.getMainLooper());
        internalObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, mainHandler, this::onMediaChanged);
        externalObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mainHandler, this::onMediaChanged);
    }

    private boolean isScreenShotEnabled() {
        return KpActivityManager.getInstance().isForeground()
            && DIProvider.getStaffManager().getSession().getStaffRole() == 4;
    }

    /**
     * Returns without dispatching while AppConfig.isInitialized() is true, or when there is no top
     * activity or it is DataLoadingActivity. A top activity that implements ScreenShotCallback
     * receives the path itself. Otherwise a FragmentActivity gets the service popup, and any other
     * activity gets nothing.
     */
    private void dispatchScreenShot(String imagePath) {
        if (AppConfig.isInitialized()) {
            return;
        }
        Activity topActivity = KpActivityManager.getInstance().getTopActivity();
        if (topActivity == null || topActivity instanceof DataLoadingActivity) {
            return;
        }
        if (topActivity instanceof ScreenShotHandler.ScreenShotCallback) {
            ((ScreenShotHandler.ScreenShotCallback) topActivity).onScreenShot(imagePath);
        } else if (topActivity instanceof FragmentActivity) {
            // The popup manager is looked up through the Lazy only here, so it is not obtained
            // until a screenshot first reaches a FragmentActivity.
            popupServiceLazy.get().show((FragmentActivity) topActivity);
        }
    }

    public void init(Application application) {
        if (initialized) {
            return;
        }
        this.application = application;
        screenShotHandler = new ScreenShotHandler(application);
        screenShotHandler.setScreenShotCallback(imagePath -> {
            dispatchScreenShot(imagePath);
        });
        registerObservers(externalObserver, internalObserver);
        initialized = true;
    }

    private void onMediaChanged(boolean selfChange, Uri uri) {
        if (isScreenShotEnabled()) {
            screenShotHandler.handleScreenShot(uri);
        }
    }

    private void registerObservers(MediaContentObserver... observers) {
        for (MediaContentObserver observer : observers) {
            observer.registerObserver(application);
        }
    }
}
