package com.cytatix.operator.biz.warehouse.tansferOrder;

/**
 * inject() casts the generated component to this type.
 */
public interface TransferOrderListComponent {
    /** Injects the fragment's dependencies. */
    void injectFragment(TransferOrderListFragment fragment);

}
