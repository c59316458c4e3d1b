/*
 * Contract that HiltActivityBase casts its component to when it injects a
 * CloudOrderMultipleSelectActivity.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

public interface CloudOrderMultipleSelectActivityInjector {
  void inject(CloudOrderMultipleSelectActivity cloudOrderMultipleSelectActivity);
}
