/*
 * Declares the one method that injects a ProcessDetailActivity's dependencies.
 */
package com.cytatix.operator.biz.more.setting.process;

public interface ProcessDetailActivityInjector {
    void inject(ProcessDetailActivity activity);
}
