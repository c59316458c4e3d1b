/*
 * Component entry point that injects the fields of a ProductListActivity.
 */
package com.cytatix.operator.biz.product.list;

public interface ProductListActivityInjector {
    void inject(ProductListActivity productListActivity);
}
