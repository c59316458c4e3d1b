/*
 * Injects dependencies into SpecGroupManagerActivity.
 */
package com.cytatix.operator.biz.more.setting.specification;

public interface SpecGroupManagerInjector {
    void inject(SpecGroupManagerActivity activity);
}
