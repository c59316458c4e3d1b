package com.cytatix.operator.biz.offline;

import com.cytatix.operator.manager.offline.OfflineOrderManager;

import dagger.MembersInjector;

/**
 * Writes shoppingCartManager directly, so that field must stay non-private in this package.
 */
public final class OfflineSaleActivityMembersInjector implements MembersInjector<OfflineSaleActivity> {
  public static void injectShoppingCartManager(OfflineSaleActivity instance,
      OfflineOrderManager shoppingCartManager) {
    instance.shoppingCartManager = shoppingCartManager;
  }
}
