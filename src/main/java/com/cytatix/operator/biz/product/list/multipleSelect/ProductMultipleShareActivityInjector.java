package com.cytatix.operator.biz.product.list.multipleSelect;

/**
 * Injects the members of a {@link ProductMultipleShareActivity}.
 */
public interface ProductMultipleShareActivityInjector {
    /**
     * Each call sets the injected fields of the activity passed in.
     */
    void injectShareActivity(ProductMultipleShareActivity activity);
}
