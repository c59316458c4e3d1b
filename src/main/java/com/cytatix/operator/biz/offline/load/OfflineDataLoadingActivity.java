/*
 * Starts all offline data loading on an io thread and blocks that thread until the manager reports
 * everything ready. It then, on the main thread, opens OfflineSaleActivity and closes itself. An
 * exception instead shows its message and closes. offlineDataManager is injected by the base
 * class, and back presses are ignored so the wait cannot be left midway.
 */
package com.cytatix.operator.biz.offline.load;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.manager.offline.OfflineManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import io.reactivex.Observable;

public class OfflineDataLoadingActivity extends OfflineDataLoadingBase {

    @Inject
    OfflineManager offlineDataManager;

    private Boolean loadOfflineData() throws Exception {
        offlineDataManager.startAll();
        // Spins on the io thread, so the Observable emits true, and onLoadSuccess runs, only after
        // isAllReady returns true.
        while (!offlineDataManager.isAllReady()) {
            // wait until the offline data is ready
        }
        return true;
    }

    private void onLoadSuccess(Boolean b) throws Exception {
        hideKeyboard();
        startActivity(new Intent(this, OfflineSaleActivity.class));
        finish();
    }

    private void onLoadError(Throwable e) throws Exception {
        showToastMessage(e.getMessage());
        finish();
    }

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        showToast("");
        addDisposable(Observable.fromCallable(this::loadOfflineData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoadSuccess, this::onLoadError));
    }

    @Override
    public void onBackPressed() {
        // back is ignored while loading
    }
}
