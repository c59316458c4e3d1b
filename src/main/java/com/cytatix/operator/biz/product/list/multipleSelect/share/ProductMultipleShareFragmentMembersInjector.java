/*
 * Fills ProductMultipleShareFragment's three package-private injected fields through Dagger's
 * MembersInjector contract: ProductManager, CorporationManager and the presenter. Each
 * injectMembers call takes one instance from each provider and assigns it through a static helper.
 * The helpers can also be called on their own when the instances are already at hand.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.share;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProductMultipleShareFragmentMembersInjector implements MembersInjector<ProductMultipleShareFragment> {
    /**
     * One provider per injected field, all supplied through the constructor.
     */
    private final Provider<ProductManager> productManagerProvider;

    private final Provider<CorporationManager> settingManagerProvider;

    private final Provider<ProductMultipleSharePresenter> presenterProvider;

    public ProductMultipleShareFragmentMembersInjector(Provider<ProductManager> productManagerProvider,
        Provider<CorporationManager> settingManagerProvider,
        Provider<ProductMultipleSharePresenter> presenterProvider) {
        this.productManagerProvider = productManagerProvider;
        this.settingManagerProvider = settingManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ProductMultipleShareFragment instance) {
        // Every call draws from all three providers; whether the same instances come back depends
        // on their bindings.
        injectProductManager(instance, productManagerProvider.get());
        injectSettingManager(instance, settingManagerProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectSettingManager(ProductMultipleShareFragment instance, CorporationManager settingManager) {
        instance.settingManager = settingManager;
    }

    public static void injectPresenter(ProductMultipleShareFragment instance,
        ProductMultipleSharePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectProductManager(ProductMultipleShareFragment instance,
        ProductManager productManager) {
        instance.productManager = productManager;
    }
}
