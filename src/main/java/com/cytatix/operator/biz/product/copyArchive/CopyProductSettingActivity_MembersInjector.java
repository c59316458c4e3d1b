package com.cytatix.operator.biz.product.copyArchive;

import dagger.MembersInjector;

public final class CopyProductSettingActivity_MembersInjector implements MembersInjector<CopyProductSettingActivity> {
    /**
     * The injected type is CopyProductSettingPresenter, stored in presenter121.
     */
    public static void injectPresenter(CopyProductSettingActivity instance, CopyProductSettingPresenter presenter121) {
      instance.presenter121 = presenter121;
   }

}
