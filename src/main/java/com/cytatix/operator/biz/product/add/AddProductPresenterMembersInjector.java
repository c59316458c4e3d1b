/*
 * Fills the three @Inject fields of an AddProductPresenter. injectMembers takes one instance from
 * each provider and writes userManager, apiService and then mediaManager. The static inject
 * methods assign each field directly, which works because the fields are package-private and share
 * this package. Injection must finish before any presenter method touches a manager, since the
 * constructor leaves them null.
 */
package com.cytatix.operator.biz.product.add;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.FileUploadManager;
import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddProductPresenterMembersInjector implements MembersInjector<AddProductPresenter> {
  private final Provider<CorporationManager> userManagerProvider;
  private final Provider<ManagerRegistry> apiServiceProvider;
  private final Provider<FileUploadManager> mediaManagerProvider;

  public AddProductPresenterMembersInjector(Provider<CorporationManager> userManagerProvider, Provider<ManagerRegistry> apiServiceProvider, Provider<FileUploadManager> mediaManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.mediaManagerProvider = mediaManagerProvider;
  }

  @Override
  public void injectMembers(AddProductPresenter instance) {
    injectUserManager(instance, userManagerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectMediaManager(instance, mediaManagerProvider.get());
  }

  public static void injectUserManager(AddProductPresenter instance, CorporationManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectApiService(AddProductPresenter instance,
      ManagerRegistry apiService) {
    instance.apiService = apiService;
  }

  public static void injectMediaManager(AddProductPresenter instance,
      FileUploadManager mediaManager) {
    instance.mediaManager = mediaManager;
  }
}
