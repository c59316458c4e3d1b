/*
 * Screen that clears the offline cart, then uploads stored offline orders through
 * UploadOrderPresenter, and leaves by one of two exits. initViews starts the chain. The presenter
 * calls finishWithError when a step fails, or restartAfterSync when every order was uploaded or
 * none existed. restartAfterSync turns offline mode off, restarts at DataLoadingActivity in a
 * fresh task, and tears down the offline manager two seconds later.
 */
package com.cytatix.operator.biz.offline.upload;

import android.content.Intent;

import app.callback.TaskDispatcher;
import app.config.AppConfig;

import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.databinding.ActivityUploadOrderBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class UploadOrderActivity extends UploadOrderBaseActivity<ActivityUploadOrderBinding, UploadOrderPresenter> {

    /**
     * Filled by Dagger through UploadOrderActivityMembersInjector when the base class's
     * context-available listener runs. createPresenter hands it to the base class, so it is null
     * before that listener has fired.
     */
    @Inject
    UploadOrderPresenter presenter;

    @Override
    protected ActivityUploadOrderBinding createBinding() {
        return ActivityUploadOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        showToast("");
        // Starts the presenter's chain: reset cart, log in again, then upload.
        mPresenter.clearCart();
    }

    @Override
    protected UploadOrderPresenter createPresenter() {
        return presenter;
    }

    public void finishWithError(String error) {
        hideKeyboard();
        ToastUtils.showShortToastText(error);
        // Posted before closing so that subscribers to offline order data can reload it even
        // though the upload stopped.
        TaskDispatcher.getInstance().post(new OfflineOrderManager.OrderDataChangedEvent());
        hostActivity.finish();
    }

    public void restartAfterSync() {
        hideKeyboard();
        DataManager.getInstance().saveUserObject("local.offline.model", Boolean.FALSE);
        EventBus.getDefault().removeStickyEvent(OfflineCorpManager.FlagHolder.class);
        AppConfig.setInitialized(false);
        Intent intent = new Intent(hostActivity, DataLoadingActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so
        // DataLoadingActivity becomes the only screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // The offline manager is destroyed 2000 ms later on the main thread, after the new task
        // has been started, rather than immediately.
        TaskDispatcher.getInstance().scheduleOnMain(UploadOrderActivity::clearOfflineCache, 2000L);
        finish();
    }

    private static void clearOfflineCache() {
        OfflineManager.getInstance().destroy();
    }
}
