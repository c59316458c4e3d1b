/*
 * Sets the three dependency fields of CopyProductDetailFragment from providers passed to the
 * constructor. The static inject methods do the plain assignments and can also be called directly
 * with ready values.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenter;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills three package-visible fields of CopyProductDetailFragment: presenter, managerRegistry and
 * stockFlagChecker.
 */
public final class CopyProductDetailFragmentMembersInjector
        implements MembersInjector<CopyProductDetailFragment> {
    private final Provider<ProductDetailPresenter> presenterProvider;
    private final Provider<ManagerRegistry> dataManagerProvider;
    private final Provider<StockFlagChecker> utilProvider;

    public CopyProductDetailFragmentMembersInjector(Provider<ProductDetailPresenter> presenterProvider,
                                                    Provider<ManagerRegistry> dataManagerProvider,
                                                    Provider<StockFlagChecker> utilProvider) {
        this.presenterProvider = presenterProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.utilProvider = utilProvider;
    }

    /**
     * Each call takes a fresh value from every provider, in the order presenter, registry,
     * checker. Whether those values are new or shared objects depends on the providers.
     */
    @Override
    public void injectMembers(CopyProductDetailFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectDataManager(instance, dataManagerProvider.get());
        injectUtil(instance, utilProvider.get());
    }

    public static void injectPresenter(CopyProductDetailFragment instance,
                                       ProductDetailPresenter presenter) {
        instance.productDetailPresenter = presenter;
    }


    /**
     * Assigns the fragment's managerRegistry field, storing the argument as given, null included.
     */
    public static void injectDataManager(CopyProductDetailFragment instance, ManagerRegistry dataManager) {
        instance.managerRegistry = dataManager;
    }

    /**
     * Assigns stockFlagChecker directly and overwrites any earlier value.
     */
    public static void injectUtil(CopyProductDetailFragment instance, StockFlagChecker util) {
        instance.stockFlagChecker = util;
    }
}
