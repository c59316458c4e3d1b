package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

public final class CommonShoppingCartFragmentMembersInjector implements MembersInjector<CommonShoppingCartFragment> {
    public static void injectManager(CommonShoppingCartFragment instance, ManagerRegistry manager) {
        instance.shoppingCartManager = manager;
    }

    public static void injectPresenter(CommonShoppingCartFragment instance, CommonShoppingCartPresenter presenter) {
        instance.commonPresenter = presenter;
    }
}
