package com.cytatix.operator.biz.product.list.multipleSelect;

/**
 * Entry point that ProductMultipleChoiceActivity's Hilt base casts its component to before
 * injecting.
 */
public interface ProductMultipleChoiceActivity_GeneratedInjector {
  void injectActivity(ProductMultipleChoiceActivity activity);
}
