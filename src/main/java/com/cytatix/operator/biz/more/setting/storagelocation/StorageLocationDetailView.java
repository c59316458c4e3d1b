package com.cytatix.operator.biz.more.setting.storagelocation;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StorageLocation;

import java.util.List;

/**
 * Callbacks that StorageLocationDetailPresenterContract implementations drive for the detail
 * screen.
 */
public interface StorageLocationDetailView extends BaseView {

    void showHint(String message);

    void showStorageLocation(StorageLocation newLocation);

    void storageLocationMutationSuccess(boolean flag);

    void showCodeError(String errorMessage);

    void onSaveSuccess();

    void onLocationSaved(long locationId);

    void onLocationDeleted(long locationId);

    void showProductList();

    void showBoundProducts(List<StorageLocationBoundProduct> productList);

    void hideRefreshing();

    void onSelectAllFinished();

    void onProductsCleared();

    void onProductPicked(ProductExtend productExtend, String code);

    final class ViewDefaults {
        /**
         * A mask bit of 1 means the caller omitted flag, so it becomes false. Example: mask 1 with
         * flag true passes false. A non-null handler always throws.
         */
        public static void storageLocationMutationSuccess(final StorageLocationDetailView receiver, boolean flag, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: storageLocationMutationSuccess");
            }
            if ((mask & 1) != 0) {
                flag = false;
            }
            receiver.storageLocationMutationSuccess(flag);
        }
    }
}
