/*
 * Component type the detail activity's base casts to, then calls injectActivity once.
 */
package com.cytatix.operator.biz.more.setting.storagelocation;

public interface StorageLocationDetailInjector {

    void injectActivity(StorageLocationDetailActivity activity);

}
