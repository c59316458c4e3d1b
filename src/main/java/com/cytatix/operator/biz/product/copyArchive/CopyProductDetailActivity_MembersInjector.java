package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;

public final class CopyProductDetailActivity_MembersInjector implements MembersInjector<CopyProductDetailActivity> {
    /**
     * The field presenter is assigned directly and must stay package-visible.
     */
    public static void injectPresenter(CopyProductDetailActivity instance, CopyProductDetailPresenterImpl presenter) {
      instance.presenter = presenter;
   }
}
