/*
 * Dagger component entry point that injects an AddStaffActivity's members.
 */
package com.cytatix.operator.biz.staff.add;

public interface AddStaffInjector {
    void inject(AddStaffActivity addStaffActivity);
}
