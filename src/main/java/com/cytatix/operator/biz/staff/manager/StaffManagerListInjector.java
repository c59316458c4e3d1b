package com.cytatix.operator.biz.staff.manager;

/**
 * Lets the activity's Hilt component inject StaffManagerListActivity. StaffManagerBaseActivity
 * casts its component to this type.
 */
public interface StaffManagerListInjector {

  void injectActivity(StaffManagerListActivity activity);
}
