/*
 * Callback contract that hands a child component its host AddProductActivity.
 */
package com.cytatix.operator.biz.product.add;

public interface AddProductAware {
    /**
     * 绑定包含这个孩子的Activity
     */
    void bindActivity(AddProductActivity addProductActivity);
}
