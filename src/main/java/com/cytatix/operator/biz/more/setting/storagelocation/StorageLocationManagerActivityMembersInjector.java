package com.cytatix.operator.biz.more.setting.storagelocation;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

/**
 * Writes fields directly, so these activity fields must not be private.
 */
public final class StorageLocationManagerActivityMembersInjector implements MembersInjector<StorageLocationManagerActivity> {

    public static void injectManager(StorageLocationManagerActivity instance, CorporationManager manager) {
        instance.corporationManager = manager;
    }

    /**
     * Overwrites any presenter set before.
     */
    public static void injectPresenter(StorageLocationManagerActivity instance, StorageLocationPresenter presenter) {
        instance.storageLocationPresenter = presenter;
    }
}
