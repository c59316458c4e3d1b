/*
 * Fills SearchPresenter's three Lazy manager fields. injectMembers wraps each provider with
 * DoubleCheck.lazy, so the presenter holds a Lazy that calls the provider on the first get() and
 * returns that same instance afterwards. No manager is created during injection, only when a
 * presenter method first needs it. The static setters assign the fields directly and can be used
 * alone.
 */
package com.cytatix.operator.biz.search;

import com.cytatix.operator.manager.FileUploadManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.offline.OfflineProductManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SearchPresenterMembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<ManagerRegistry> productManagerProvider;

  private final Provider<FileUploadManager> fileUploadManagerProvider;

  private final Provider<OfflineProductManager> offlineManagerProvider;

  public SearchPresenterMembersInjector(Provider<ManagerRegistry> productManagerProvider,
      Provider<FileUploadManager> fileUploadManagerProvider,
      Provider<OfflineProductManager> offlineManagerProvider) {
    this.productManagerProvider = productManagerProvider;
    this.fileUploadManagerProvider = fileUploadManagerProvider;
    this.offlineManagerProvider = offlineManagerProvider;
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    // A new Lazy is made on every injectMembers call, so cached managers are per presenter unless
    // the provider itself returns a shared instance.
    injectProductManager(instance, DoubleCheck.lazy(productManagerProvider));
    injectFileUploadManager(instance, DoubleCheck.lazy(fileUploadManagerProvider));
    injectOfflineManager(instance, DoubleCheck.lazy(offlineManagerProvider));
  }

  public static void injectProductManager(SearchPresenter instance,
      Lazy<ManagerRegistry> productManager) {
    instance.productManager = productManager;
  }

  public static void injectFileUploadManager(SearchPresenter instance,
      Lazy<FileUploadManager> fileUploadManager) {
    instance.fileUploadManager = fileUploadManager;
  }

  public static void injectOfflineManager(SearchPresenter instance,
      Lazy<OfflineProductManager> offlineManager) {
    instance.offlineManager = offlineManager;
  }
}
