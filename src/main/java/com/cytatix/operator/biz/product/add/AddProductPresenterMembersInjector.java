package com.cytatix.operator.biz.product.add;

import com.cytatix.operator.manager.CorpDataManager;
import com.cytatix.operator.manager.FileUploadManager;
import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

public final class AddProductPresenterMembersInjector implements MembersInjector<AddProductPresenter> {
  public static void injectUserManager(AddProductPresenter instance, CorpDataManager userManager) {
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
