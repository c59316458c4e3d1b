package com.cytatix.operator.biz.product.list.multipleSelect;

/**
 * Entry point that ProductMultipleChoiceNewActivity's Hilt base casts its component to before
 * injecting.
 */
public interface ProductMultipleChoiceNewActivity_GeneratedInjector {
  void injectActivity(ProductMultipleChoiceNewActivity activity);
}
