/*
 * View contract receiving the message strings from CopyProductPresenterImpl's update and
 * batch-copy calls.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.BaseView;

public interface CopyProductView extends BaseView {

    void onUpdateSuccess(String message);
    void onBatchCopySuccess(String message);
}
