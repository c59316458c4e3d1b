/*
 * Contract that HiltFragmentBase casts its component to when it injects a CloudOrderFragment.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

public interface CloudOrderFragmentInjector {
  void inject(CloudOrderFragment cloudOrderFragment);
}
