/*
 * Injection entry point through which the activity's fields are filled.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.priceLimit;

public interface BatchPriceLimitComponent {

    void inject(BatchPriceLimitActivity activity);
}
