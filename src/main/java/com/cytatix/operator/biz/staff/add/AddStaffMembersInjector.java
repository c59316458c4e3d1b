package com.cytatix.operator.biz.staff.add;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

public final class AddStaffMembersInjector implements MembersInjector<AddStaffActivity> {
    /**
     * Puts the CorporationManager into accountManager before the activity uses it.
     */
    public static void injectManager(AddStaffActivity instance, CorporationManager corporationManager) {
        instance.accountManager = corporationManager;
    }

}
