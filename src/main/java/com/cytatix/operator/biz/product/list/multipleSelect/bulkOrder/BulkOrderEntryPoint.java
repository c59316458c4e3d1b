/*
 * Injection hook that the generated component exposes to fill in a BulkOrderActivity's fields.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder;

public interface BulkOrderEntryPoint {
    void injectActivity(BulkOrderActivity activity);
}
