/*
 * Declares the injection entry point for a SpecificationCategoryActivity's injected members.
 */
package com.cytatix.operator.biz.product.add.specification;

public interface SpecificationCategoryComponent {

  public void inject(SpecificationCategoryActivity activity);

  
}
