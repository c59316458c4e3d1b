package com.cytatix.operator.biz.product.list.multipleSelect;

import com.cytatix.operator.manager.ManagerRegistry;

import dagger.MembersInjector;

/**
 * Static setters that assign the injected manager and presenter directly to the fragment's fields.
 */
public final class ProductMultipleChoiceFragment_MembersInjector implements MembersInjector<ProductMultipleChoiceFragment> {
  public static void injectManager(ProductMultipleChoiceFragment instance, ManagerRegistry manager) {
    instance.dataManager = manager;
  }

  public static void injectPresenter(ProductMultipleChoiceFragment instance,
      ProductMultipleChoicePresenter presenter) {
    instance.choicePresenter = presenter;
  }
}
