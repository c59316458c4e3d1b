/*
 * Sets the accountManager field of AddStaffActivity from a CorporationManager provider, calling
 * get() once per injectMembers call; the field stays unset until this runs.
 */
package com.cytatix.operator.biz.staff.add;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddStaffMembersInjector implements MembersInjector<AddStaffActivity> {
  private final Provider<CorporationManager> corporationManagerProvider;

  public AddStaffMembersInjector(Provider<CorporationManager> corporationManagerProvider) {
    this.corporationManagerProvider = corporationManagerProvider;
  }

  @Override
  public void injectMembers(AddStaffActivity instance) {
    injectManager(instance, corporationManagerProvider.get());
  }

    /**
     * The target field is named accountManager, not after the injected type.
     */
    public static void injectManager(AddStaffActivity instance, CorporationManager corporationManager) {
        instance.accountManager = corporationManager;
    }

}
