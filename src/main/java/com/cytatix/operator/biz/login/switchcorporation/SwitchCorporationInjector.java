/*
 * Hilt_SwitchCorporationActivity casts its component to this type to inject the activity.
 */
package com.cytatix.operator.biz.login.switchcorporation;

public interface SwitchCorporationInjector {
    void inject(SwitchCorporationActivity switchCorporationActivity);
}
