/*
 * Drives the offline order upload. clearCart resets the offline cart, fetchSyncToken logs in
 * again, and startUpload moves to a background thread that reads every SyncLog and uploads each
 * order on a three-thread pool. Two countdown latches, both sized to the order count, track
 * outstanding successes and failures. Each callback decrements one latch and calls
 * onOrderUploadProgress, which acts only once all orders have answered. A failed step ends in
 * view.finishWithError, while full success or having no orders ends in view.restartAfterSync.
 */
package com.cytatix.operator.biz.offline.upload;

import app.callback.Callback;
import app.callback.TaskDispatcher;
import app.entity.SyncLog;
import app.entity.SyncProfile;

import android.annotation.SuppressLint;

import com.annimon.stream.Stream;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SyncSchemaManager;
import com.cytatix.operator.manager.offline.OfflineManager;
import com.cytatix.operator.manager.offline.OfflineSyncLoader;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.RealmOrderCollection;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;

import json.JsonParser;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class UploadOrderPresenter extends BasePresenter<UploadOrderActivity> {

    /**
     * Created anew for each upload run in uploadAllOrders; each counts down from the order total,
     * one step per success or per failure respectively.
     */
    private CountDownLatch successLatch, failureLatch;

    private void onOrderUploadProgress(int orderCount) {
        // The two counts start at a combined 2×total and every reply lowers the sum by one, so it
        // equals total only after every order has answered. With 3 orders, 2 succeeded and 1
        // failed: success 1 + failure 2 = 3, and failure 2 ≠ 3, so the error path runs.
        if (successLatch.getCount() + failureLatch.getCount() == orderCount) {
            if (failureLatch.getCount() == orderCount) {
                // An untouched failure latch means no order failed.
                view.restartAfterSync();
            } else {
                ManagerRegistry.getInstance().destroy();
                view.finishWithError(view.getString(R.string.sync_order_failed));
            }
        }
    }

    private void fillSkuModels(OfflineOrder offlineOrder, Realm realm) {
        for (OfflineProductExtend product : offlineOrder.products) {
            // Only products with status bit 0x80 set get their sku list rebuilt from the stored
            // profile.
            if ((product.product.productStatus & 0x80L) != 0L) {
                SyncProfile extra = realm.where(SyncProfile.class).equalTo("id", product.product.productId).findFirst();
                // The profile's title holds the sku list as JSON.
                List<ProductSkuModel> skuModels = JsonParser.parseList(extra.getTitle(), ProductSkuModel.class);
                // A null parse returns from the whole method, so the remaining products keep the
                // sku lists they already had.
                if (skuModels == null) return;
                // Keeps only the skus whose id appears among the product's sale order details.
                product.product.productSkuModels = Stream.of(skuModels)
                        .filter(skuModel -> matchSkuModel(product, skuModel))
                        .toList();
            }
        }
    }

    private void uploadAllOrders() {

        // Try-with-resources closes this Realm when the method returns; each upload task opens its
        // own.
        try (Realm realm = SyncSchemaManager.getInstance().getCorpRealm()) {

            RealmResults<SyncLog> parts = realm.where(SyncLog.class).findAll();
            if (parts.size() == 0) {
                // With nothing to upload, the run goes straight to the success exit on the main
                // thread.
                TaskDispatcher.getInstance().runOnMain(this::onNoOrders);
                return;
            }

            // Three workers and a queue of three: when both are full, CallerRunsPolicy runs the
            // next upload on this background thread, which also slows down submission.
            ArrayBlockingQueue<Runnable> queue = new ArrayBlockingQueue<>(3);
            ThreadPoolExecutor.CallerRunsPolicy callerRunsPolicy = new ThreadPoolExecutor.CallerRunsPolicy();
            final ThreadPoolExecutor executor =
                    new ThreadPoolExecutor(3, 3, 0, TimeUnit.MILLISECONDS,
                            queue, callerRunsPolicy);

            final int total = parts.size();
            successLatch = new CountDownLatch(total);
            failureLatch = new CountDownLatch(total);
            TaskDispatcher.getInstance().runOnMain(this::showInitialProgress);
            // Ids are copied out first because the RealmResults belong to this thread's Realm,
            // which the worker threads cannot use.
            List<Long> ids = new ArrayList<>();
            for (int i = 0; i < total; i++) {
                ids.add(parts.get(i).getLocalId());
            }
            for (int j = 0; j < ids.size(); j++) {
                final long id = ids.get(j);
                executor.execute(() -> this.uploadOrderById(id, total));
            }
            // Stops new submissions; queued uploads still run, and this call does not wait for
            // them.
            executor.shutdown();
        }
    }

    private void uploadOrderById(long orderId, int total) {
        // Each upload opens its own Realm because it may run on a worker thread.
        Realm realm = SyncSchemaManager.getInstance().getCorpRealm();
        OfflineOrder offlineOrder = new RealmOrderCollection(orderId, realm).getOfflineOrder();
        fillSkuModels(offlineOrder, realm);
        // Closed before the network call, since the order has already been built from it.
        realm.close();
        addDisposable2(OfflineSyncLoader.getInstance().syncOrder2(offlineOrder, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                successLatch.countDown();
                // The percentage counts only successes. With 4 orders and 3 successes the latch
                // holds 1, so (4-1)*100/4 = 75.
                long progress = (total - successLatch.getCount()) * 100 / total;
                view.showLoadingTip(view.getString(R.string.sync_order_data_format, progress) + "%");
                onOrderUploadProgress(total);
            }

            @Override
            public void onError(Throwable throwable) {
                failureLatch.countDown();
                onOrderUploadProgress(total);
            }
        }));
    }

    @Inject
    UploadOrderPresenter() {
    }

    /**
     * Entry point from the activity. On success it chains into fetchSyncToken; on failure it
     * closes the screen with the cart-clear error.
     */
    public void clearCart() {
        addDisposable2(OfflineManager.getInstance().getSettingsComponent().resetCartAsync(new Callback<OfflineShoppingCart>() {
            @Override
            public void onSuccess(OfflineShoppingCart offlineShoppingCart) {
                fetchSyncToken();
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishWithError(view.getString(R.string.offline_shop_cat_clear_error));
            }
        }));
    }

    public void fetchSyncToken() {
        // The upload starts only after this login succeeds; on failure the wrapped error message
        // is shown.
        addDisposable2(DIProvider.getStaffManager().loginAuto(1, true, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                startUpload();
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishWithError(ApiException.wrap(throwable).getMsg());
            }
        }));
    }

    @SuppressLint("StringFormatMatches")
    public void startUpload() {
        // uploadAllOrders does Realm and executor work, so it runs off the main thread.
        TaskDispatcher.getInstance().runInBackground(this::uploadAllOrders);
    }

    private static boolean matchSkuModel(OfflineProductExtend product, ProductSkuModel skuModel) {
        // True when any sale detail of the product carries the same skuId.
        return Stream.of(product.saleProduct.details).anyMatch(detail -> isSameSku(skuModel, detail));
    }

    private static boolean isSameSku(ProductSkuModel skuModel, SaleOrderData.Detail detail) {
        return detail.skuId == skuModel.skuId;
    }

    /**
     * Takes the same exit as a fully successful upload.
     */
    private void onNoOrders() {
        view.restartAfterSync();
    }

    private void showInitialProgress() {
        // Shows 0% before the first reply arrives.
        view.showLoadingTip(view.getString(R.string.sync_order_data_format, 0) + "%");
    }

}
