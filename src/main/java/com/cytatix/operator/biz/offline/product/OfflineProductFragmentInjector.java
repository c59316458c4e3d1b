/*
 * Declares the hook through which the fragment component injects an OfflineProductListFragment.
 */
package com.cytatix.operator.biz.offline.product;

public interface OfflineProductFragmentInjector {
  void inject(OfflineProductListFragment fragment);
}
