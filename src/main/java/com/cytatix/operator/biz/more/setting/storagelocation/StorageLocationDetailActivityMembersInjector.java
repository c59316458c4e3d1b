package com.cytatix.operator.biz.more.setting.storagelocation;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

/**
 * Writes fields directly, so these activity fields must be at least package-visible.
 */
public final class StorageLocationDetailActivityMembersInjector implements MembersInjector<StorageLocationDetailActivity> {

    /**
     * Overwrites any earlier value.
     */
    public static void injectManager(StorageLocationDetailActivity instance, CorporationManager manager) {
        instance.corporationManager = manager;
    }

    public static void injectProductManager(StorageLocationDetailActivity instance, ProductManager manager) {
        instance.productManager = manager;
    }

    /**
     * Assigns the presenter field, which the detail activity uses for its requests.
     */
    public static void injectPresenter(StorageLocationDetailActivity instance, StorageLocationDetailPresenter presenter) {
        instance.storageLocationDetailPresenter = presenter;
    }
}
