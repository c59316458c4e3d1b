package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;

public final class CopyProductEntranceActivity_MembersInjector implements MembersInjector<CopyProductEntranceActivity> {
    /**
     * Assigns the field directly, so presenter118 must stay visible within this package.
     */
    public static void injectPresenter(CopyProductEntranceActivity instance, CopyProductEntrancePresenterImpl
            presenter118) {
      instance.presenter118 = presenter118;
   }
}
