/*
 * Component contract whose inject call fills FactoryActivity's injected presenter field.
 */
package com.cytatix.operator.biz.product.add.factory;

public interface FactoryActivityComponent {
    void inject(FactoryActivity activity);
}
