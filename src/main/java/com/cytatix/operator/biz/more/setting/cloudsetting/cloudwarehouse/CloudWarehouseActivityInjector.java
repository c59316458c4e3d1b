/*
 * Component contract that sets the injected fields of a CloudWarehouseActivity.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse;

public interface CloudWarehouseActivityInjector {

  void inject(CloudWarehouseActivity activity);
}
