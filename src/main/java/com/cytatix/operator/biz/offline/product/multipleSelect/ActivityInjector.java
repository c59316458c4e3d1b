/*
 * Contract for injecting dependencies into a given multiple-select activity instance.
 */
package com.cytatix.operator.biz.offline.product.multipleSelect;

public interface ActivityInjector {

    void inject(OfflineProductMultipleSelectActivity activity);
}
