/*
 * Dagger component contract that injects the fields of an EditSupplierActivity.
 */
package com.cytatix.operator.biz.supplier.edit;

public interface EditSupplierActivityComponent {

  void inject(EditSupplierActivity activity);

}
