/*
 * Declares the one method that injects a PortDetailActivity's dependencies.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

public interface PortDetailActivityInjector {
    void inject(PortDetailActivity activity);
}
