/*
 * Sets the CorporationManager field shareSettingManager on a ProductMultipleShareActivity. On
 * every injectMembers call, the stored provider is asked for a value, which goes to the static
 * injectShareManager. That method writes the field directly and can also be called on its own.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import com.cytatix.operator.manager.CorporationManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProductMultipleShareActivityMembersInjector implements MembersInjector<ProductMultipleShareActivity> {
    private final Provider<CorporationManager> shareSettingManagerProvider;

    public ProductMultipleShareActivityMembersInjector(Provider<CorporationManager> shareSettingManagerProvider) {
        this.shareSettingManagerProvider = shareSettingManagerProvider;
    }

    @Override
    public void injectMembers(ProductMultipleShareActivity instance) {
        injectShareManager(instance, shareSettingManagerProvider.get());
    }

    public static void injectShareManager(ProductMultipleShareActivity instance,
                                          CorporationManager shareSettingManager) {
        instance.shareSettingManager = shareSettingManager;
    }
}
