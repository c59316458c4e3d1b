package com.cytatix.operator.biz.offline.order;

/**
 * The fragment base casts the object from generatedComponent() to this type to inject the fragment.
 */
public interface OfflineOrderListComponent {
  void injectFragment(OfflineOrderListFragment fragment);
}
