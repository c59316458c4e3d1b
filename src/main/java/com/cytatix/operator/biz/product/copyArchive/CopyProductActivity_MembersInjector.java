package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;

public final class CopyProductActivity_MembersInjector implements MembersInjector<CopyProductActivity> {
    /**
     * The injected type is CopyProductFilterPresenter, stored in the field presenter.
     */
    public static void injectPresenter(CopyProductActivity instance, CopyProductFilterPresenter presenter) {
      instance.presenter = presenter;
   }
}
