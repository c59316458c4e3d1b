/*
 * Provider that builds a new EditStorePresenter on each get call, taking the CorporationManager
 * from the wrapped provider; newInstance builds one directly from a given manager.
 */
package com.cytatix.operator.biz.more.setting.storemanger.editstore;

import com.cytatix.operator.manager.CorporationManager;

import javax.inject.Provider;

public final class EditStorePresenterFactory implements Provider<EditStorePresenter> {
  private final Provider<CorporationManager> managerProvider;

  public EditStorePresenterFactory(Provider<CorporationManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public EditStorePresenter get() {
    return newInstance(managerProvider.get());
  }

  public static EditStorePresenter newInstance(CorporationManager manager) {
    return new EditStorePresenter(manager);
  }
}
