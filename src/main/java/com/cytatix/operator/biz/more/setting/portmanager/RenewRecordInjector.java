/*
 * Method through which the component injects a RenewRecordActivity.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

public interface RenewRecordInjector {

  void injectRenewRecordActivity(RenewRecordActivity activity);

}
