/*
 * Declares the injection entry point that fills a SpecSetActivity's injected members.
 */
package com.cytatix.operator.biz.product.add.specification;

public interface SpecSetComponent {

  void inject(SpecSetActivity activity);
}
