/*
 * The single call SwitchStaffActivityBase makes to fill a SwitchStaffActivity.
 */
package com.cytatix.operator.biz.userinfo.switchuser;

public interface SwitchStaffInjector {
    void injectActivity(SwitchStaffActivity activity);
}
