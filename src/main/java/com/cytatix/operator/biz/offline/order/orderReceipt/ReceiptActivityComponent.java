/*
 * Injection entry point that HiltBaseReceiptActivity casts its component to before injecting.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

public interface ReceiptActivityComponent {
    void inject(OfflineOrderReceiptActivity activity);
}
