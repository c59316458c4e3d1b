/*
 * Dagger members injector for the edit screen. It holds one provider per injected field. On
 * injectMembers it asks each provider for a value and assigns it directly to the activity's
 * package-visible fields. The static helpers each set a single field, so fields can also be
 * injected one at a time.
 */
package com.cytatix.operator.biz.more.setting.storemanger.editstore;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.utils.StockFlagChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditStoreActivityMembersInjector implements MembersInjector<EditStoreActivity> {
  private final Provider<CorporationManager> staffManagerProvider;

  private final Provider<EditStorePresenter> editStorePresenterProvider;

  private final Provider<StockFlagChecker> warehouseSwitchProvider;

  public EditStoreActivityMembersInjector(Provider<CorporationManager> staffManagerProvider,
      Provider<EditStorePresenter> editStorePresenterProvider,
      Provider<StockFlagChecker> warehouseSwitchProvider) {
    this.staffManagerProvider = staffManagerProvider;
    this.editStorePresenterProvider = editStorePresenterProvider;
    this.warehouseSwitchProvider = warehouseSwitchProvider;
  }

  @Override
  public void injectMembers(EditStoreActivity instance) {
    injectStaffManager(instance, staffManagerProvider.get());
    injectEditStorePresenter(instance, editStorePresenterProvider.get());
    injectWarehouseSwitch(instance, warehouseSwitchProvider.get());
  }

  public static void injectStaffManager(EditStoreActivity instance, CorporationManager staffManager) {
    instance.staffManager = staffManager;
  }

  /**
   * Sets editStorePresenter, the field that createPresenter returns.
   */
  public static void injectEditStorePresenter(EditStoreActivity instance, EditStorePresenter presenter) {
    instance.editStorePresenter = presenter;
  }

  public static void injectWarehouseSwitch(EditStoreActivity instance,
      StockFlagChecker warehouseSwitch) {
    instance.warehouseSwitch = warehouseSwitch;
  }
}
