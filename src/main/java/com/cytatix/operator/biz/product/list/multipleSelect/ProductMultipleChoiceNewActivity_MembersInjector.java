package com.cytatix.operator.biz.product.list.multipleSelect;

import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

/**
 * Assigns each injected manager directly to the activity's package-visible field: productManager
 * and commonManager.
 */
public final class ProductMultipleChoiceNewActivity_MembersInjector implements MembersInjector<ProductMultipleChoiceNewActivity> {
  public static void injectSearchRepository(ProductMultipleChoiceNewActivity instance,
      ProductManager searchRepository) {
    instance.productManager = searchRepository;
  }

  public static void injectListRepository(ProductMultipleChoiceNewActivity instance,
      CommonManager listRepository) {
    instance.commonManager = listRepository;
  }
}
