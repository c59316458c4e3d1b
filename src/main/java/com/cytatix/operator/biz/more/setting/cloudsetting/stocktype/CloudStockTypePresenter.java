/*
 * Presenter contract bound to CloudStockTypeView, with a single call that starts loading.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.stocktype;

import com.cytatix.operator.base.Presenter;

public interface CloudStockTypePresenter extends Presenter<CloudStockTypeView> {
    void loadStockTypes();
}
