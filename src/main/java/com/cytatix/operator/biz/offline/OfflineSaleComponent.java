/*
 * Exposes the one method that injects an OfflineSaleActivity's fields.
 */
package com.cytatix.operator.biz.offline;

public interface OfflineSaleComponent {

    void inject(OfflineSaleActivity activity);

}
