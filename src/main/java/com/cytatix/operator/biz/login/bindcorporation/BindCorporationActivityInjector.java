/*
 * Interface for injecting members into a BindCorporationActivity.
 */
package com.cytatix.operator.biz.login.bindcorporation;

public interface BindCorporationActivityInjector {
    void inject(BindCorporationActivity bindCorporationActivity);
}
