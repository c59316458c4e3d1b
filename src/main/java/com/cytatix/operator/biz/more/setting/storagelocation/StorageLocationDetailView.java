/*
 * Callbacks that the storage location detail screen exposes to its presenter for loaded data, scan
 * results, and the success or failure of creating, binding and unbinding. ViewDefaults supplies
 * the call that leaves out the partial argument.
 */
package com.cytatix.operator.biz.more.setting.storagelocation;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StorageLocation;

import java.util.List;

public interface StorageLocationDetailView extends BaseView {

    void showErrorAndFinish(String message);

    void showStorageLocation(StorageLocation newLocation);

    /**
     * Callers that leave out partial go through ViewDefaults, which passes false in its place.
     */
    void onMutationSucceeded(boolean partial);

    void onLocationCodeExists(String locationCode);

    void onBoundProductsLoadFailed();

    void onQrcodeBound(long locationId);

    void onStorageLocationCreated(long locationId);

    void onScanFinished();

    void showBoundProducts(List<StorageLocationBoundProduct> productList);

    void onCreateStorageLocationFailed();

    void onMutationFailed();

    void onStorageLocationNotFound();

    void onProductScanned(ProductExtend productExtend, String barcode);

    /**
     * Static holder for the helper that fills in the left-out argument of onMutationSucceeded
     * before forwarding to the receiver.
     */
    final class ViewDefaults {
        /**
         * A mask bit of 1 means the caller omitted partial, so it becomes false. Example: mask 1
         * with partial true passes false. A non-null handler always throws.
         */
        public static void onMutationSucceeded(final StorageLocationDetailView receiver, boolean partial, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onMutationSucceeded");
            }
            if ((mask & 1) != 0) {
                partial = false;
            }
            receiver.onMutationSucceeded(partial);
        }
    }
}
