/*
 * Provider for CopyProductEntrancePresenterImpl that builds a new instance on every get() through
 * newInstance, since the constructor takes no arguments.
 */
package com.cytatix.operator.biz.product.copyArchive;

import javax.inject.Provider;

public final class CopyProductEntrancePresenter_Factory implements Provider<CopyProductEntrancePresenterImpl> {
   public static CopyProductEntrancePresenterImpl newInstance() {
      return new CopyProductEntrancePresenterImpl();
   }

   @Override
   public CopyProductEntrancePresenterImpl get() {
      return newInstance();
   }
}
