/*
 * Contract for injecting into a BatchModifyPriceActivity; the base activity casts its component to
 * it.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

public interface BatchModifyPriceInjector {
    void injectActivity(BatchModifyPriceActivity activity);
}
