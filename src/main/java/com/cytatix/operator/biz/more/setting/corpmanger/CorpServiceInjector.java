/*
 * Declares the entry point that injects a CorpServiceActivity's fields.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

public interface CorpServiceInjector {

    void inject(CorpServiceActivity activity);
}
