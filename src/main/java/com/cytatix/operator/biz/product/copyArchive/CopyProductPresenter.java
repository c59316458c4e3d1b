/*
 * Presenter contract for CopyProductView with two calls that each send a
 * FastCpBatchCpProductRequest, one to update and one to batch-copy.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;

public interface CopyProductPresenter extends Presenter<CopyProductView> {

    void updateCopyProducts(FastCpBatchCpProductRequest request);
    void batchCopyProducts(FastCpBatchCpProductRequest request);
}
