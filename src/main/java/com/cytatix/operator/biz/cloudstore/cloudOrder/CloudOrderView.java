/*
 * Callbacks through which the presenter reports whether a batch confirmation succeeded or failed.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import com.cytatix.operator.base.BaseView;

public interface CloudOrderView extends BaseView {

    /**
     * 批量操作成功
     */
    void onCloudOrderSuccess();

    /**
     * 批量操作失败
     */
    void onCloudOrderFailed();

}
