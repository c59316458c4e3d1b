/*
 * Declares the hook that injects dependencies into an edit-store activity.
 */
package com.cytatix.operator.biz.more.setting.storemanger.editstore;

public interface EditStoreInjector {
    void inject(EditStoreActivity activity);
}
