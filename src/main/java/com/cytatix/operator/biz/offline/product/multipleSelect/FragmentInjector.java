/*
 * Contract for injecting dependencies into a multiple-select fragment; HiltOfflineProductFragment
 * calls it once per attach.
 */
package com.cytatix.operator.biz.offline.product.multipleSelect;

public interface FragmentInjector {

    void inject(OfflineProductMultipleSelectFragment fragment);
}
