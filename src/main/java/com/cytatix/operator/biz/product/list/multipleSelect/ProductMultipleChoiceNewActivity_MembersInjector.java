/*
 * Dagger members injector for ProductMultipleChoiceNewActivity: the search-repository provider
 * fills productManager and the list-repository provider fills commonManager. Each injectMembers
 * call reads each provider once, search first.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductMultipleChoiceNewActivity_MembersInjector implements MembersInjector<ProductMultipleChoiceNewActivity> {
  private final Provider<ProductManager> searchRepositoryProvider;
  private final Provider<CommonManager> listRepositoryProvider;

  public ProductMultipleChoiceNewActivity_MembersInjector(Provider<ProductManager> searchRepositoryProvider, Provider<CommonManager> listRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.listRepositoryProvider = listRepositoryProvider;
  }

  @Override
  public void injectMembers(ProductMultipleChoiceNewActivity instance) {
    injectSearchRepository(instance, searchRepositoryProvider.get());
    injectListRepository(instance, listRepositoryProvider.get());
  }

  public static void injectSearchRepository(ProductMultipleChoiceNewActivity instance,
      ProductManager searchRepository) {
    // The parameter is named as a search repository, but the value is stored in productManager.
    instance.productManager = searchRepository;
  }

  public static void injectListRepository(ProductMultipleChoiceNewActivity instance,
      CommonManager listRepository) {
    // The list repository is stored in commonManager; both fields are written directly, so they
    // must be visible from this package.
    instance.commonManager = listRepository;
  }
}
