/*
 * Declares the one method that injects a ProcessManagerActivity's dependencies.
 */
package com.cytatix.operator.biz.more.setting.process;

public interface ProcessManagerActivityInjector {
    void inject(ProcessManagerActivity activity);
}
