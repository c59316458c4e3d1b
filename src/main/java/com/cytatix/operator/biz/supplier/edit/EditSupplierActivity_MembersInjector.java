/*
 * Assigns the activity's injected manager and presenter, with one static method for each field.
 * These methods set the package-private fields directly, which works because they share the
 * package.
 */
package com.cytatix.operator.biz.supplier.edit;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

public final class EditSupplierActivity_MembersInjector implements MembersInjector<EditSupplierActivity> {
  @Override
  public void injectMembers(EditSupplierActivity instance) {
    // Fields are set through the static methods below.
  }

  public static void injectManager(EditSupplierActivity instance, CorporationManager manager) {
    instance.manager = manager;
  }

  public static void injectEditPresenter(EditSupplierActivity instance, EditSupplierPresenter editPresenter) {
    instance.editPresenter = editPresenter;
  }
}
