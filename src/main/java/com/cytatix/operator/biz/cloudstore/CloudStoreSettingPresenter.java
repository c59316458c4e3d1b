/*
 * Keeps a view, an activity and the last CorporationSetting it received. loadSetting and
 * saveSetting overwrite that setting on success, and loadTemplate reads it to choose which
 * template to report. Every callback checks view for null, so results that arrive after detachView
 * reach no screen. The share methods call the WeChatApi singleton directly and return early while
 * the activity is finishing.
 */
package com.cytatix.operator.biz.cloudstore;

import android.app.Activity;
import android.graphics.Bitmap;

import app.callback.Callback;

import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintTemplate;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import wechat.WeChatApi;

/**
 * {@link CloudStoreContract.Presenter} over the corporation and print managers. Requests are kept
 * in one CompositeDisposable that detachView clears.
 */
class CloudStoreSettingPresenter implements CloudStoreContract.Presenter {

    /** Share type of WeChatApi that opens the store home page of the mini program. */
    private static final int SHARE_STORE_HOME = 1;
    /** WeChatApi share type of a plain image. */
    private static final int SHARE_IMAGE = 2002;

    /**
     * detachView uses clear rather than dispose, so the container keeps accepting requests if a
     * view is attached again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CloudStoreContract.View2 view;
    private Activity activity;
    /**
     * Null until a load or save succeeds; the callbacks set it even after detachView.
     */
    private CorporationSetting setting;

    /** The screen this presenter works for; shares are skipped once it is finishing. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private boolean isScreenGone() {
        // A null activity, before setActivity or after detachView, counts as still present, so
        // shares go ahead.
        return activity != null && activity.isFinishing();
    }

    private static CorporationManager corpManager() {
        return DIProvider.getShopManager().getSaleManager();
    }

    private void add(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void attachView(CloudStoreContract.View2 view) {
        this.view = view;
    }

    @Override
    public void detachView(CloudStoreContract.View2 view) {
        disposables.clear();
        this.view = null;
        this.activity = null;
    }

    @Override
    public void loadSetting() {
        add(corpManager().loadCorporationSetting(new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting data) {
                // Stored even when the result is null and even when no view is attached.
                setting = data;
                if (view != null) {
                    view.showSetting(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.onLoadFailed();
                }
            }
        }));
    }

    @Override
    public void saveSetting(CorporationSetting corporationSetting) {
        add(corpManager().updateCorporationSetting(corporationSetting, new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting data) {
                // The setting returned by the update replaces the cached one, not the object that
                // was sent.
                setting = data;
                if (view != null) {
                    view.onSaveSucceed();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.onSaveFailed();
                }
            }
        }));
    }

    /**
     * Template style 1 is the horizontal (A4, mediaSize 4) template, any other style the vertical
     * one, as PrintManager sorts the loaded list into a4Template and smallTemplate.
     */
    @Override
    public void loadTemplate() {
        add(DIProvider.getShopManager().getCashManager().getCloudStoreTemplates(new Callback<List<PrintTemplate>>() {
            @Override
            public void onSuccess(List<PrintTemplate> templates) {
                // Falls back to the manager's setting when this presenter has not yet loaded or
                // saved one.
                CorporationSetting current = setting != null ? setting : corpManager().getCorporationSetting();
                // A missing setting counts as the vertical style.
                boolean horizontal = current != null && current.cloudStoreTemplateStyle == 1;
                PrintTemplate chosen = null;
                for (PrintTemplate template : templates) {
                    // The last match wins. For mediaSize values 4, 2, 4, a horizontal style picks
                    // the third template and a vertical style picks the second; an empty list
                    // reports null.
                    if ((template.mediaSize == 4) == horizontal) {
                        chosen = template;
                    }
                }
                if (view != null) {
                    view.showTemplate(chosen);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    // An error is reported the same way as finding no matching template.
                    view.showTemplate(null);
                }
            }
        }));
    }

    @Override
    public void shareCloudStore(CorporationSetting corporationSetting, Bitmap bitmap) {
        if (isScreenGone()) {
            return;
        }
        Corporation corporation = corpManager().getCorporation();
        // The title and description fall back to empty text when the corporation or the passed
        // setting is null.
        String title = corporation != null ? corporation.corpName : "";
        String content = corporationSetting != null ? corporationSetting.cloudStoreNotice : "";
        WeChatApi.getInstance().shareMiniProgramDefault("", title, content, bitmap, SHARE_STORE_HOME,
                SessionManager.getInstance().getStaffId(), 0L);
    }

    @Override
    public void shareBitmap(Bitmap bitmap, boolean toTimeline) {
        if (bitmap == null || isScreenGone()) {
            return;
        }
        // Both destinations share the image with an empty title and description; only the
        // destination differs.
        if (toTimeline) {
            WeChatApi.getInstance().shareWebpageToTimeline("", "", bitmap, null, SHARE_IMAGE);
        } else {
            WeChatApi.getInstance().shareWebpage("", "", bitmap, null, SHARE_IMAGE);
        }
    }
}
