/*
 * Declares the hook that injects HaveCorporationLoginActivity's fields.
 */
package com.cytatix.operator.biz.login;

public interface HaveCorporationLoginInjector {
    void inject(HaveCorporationLoginActivity activity);
}
