/*
 * Declares the hook that a Hilt component implements to inject CloudStockTypeActivity.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.stocktype;

public interface CloudStockTypeInjector {
    void injectCloudStockTypeActivity(CloudStockTypeActivity activity);
}
