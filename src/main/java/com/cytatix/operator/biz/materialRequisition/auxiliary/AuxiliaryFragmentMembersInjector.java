/*
 * Sets AuxiliaryFragment's presenter and MaterialManager fields, each from its own provider. Each
 * injectMembers call takes a value from each provider and assigns the presenter first, then the
 * manager.
 */
package com.cytatix.operator.biz.materialRequisition.auxiliary;

import com.cytatix.operator.manager.MaterialManager;

import dagger.MembersInjector;
import javax.inject.Provider;
import presenter.AuxiliaryPresenter;

public final class AuxiliaryFragmentMembersInjector implements MembersInjector<AuxiliaryFragment> {
  private final Provider<AuxiliaryPresenter> auxiliaryPresenterProvider;

  private final Provider<MaterialManager> materialManagerProvider;

  public AuxiliaryFragmentMembersInjector(Provider<AuxiliaryPresenter> auxiliaryPresenterProvider,
      Provider<MaterialManager> materialManagerProvider) {
    this.auxiliaryPresenterProvider = auxiliaryPresenterProvider;
    this.materialManagerProvider = materialManagerProvider;
  }

  @Override
  public void injectMembers(AuxiliaryFragment instance) {
    // The static setters write the package-visible fields directly, so a caller that already holds
    // the values can use them without the providers.
    injectAuxiliaryPresenter(instance, auxiliaryPresenterProvider.get());
    injectMaterialManager(instance, materialManagerProvider.get());
  }

  public static void injectAuxiliaryPresenter(AuxiliaryFragment instance,
      AuxiliaryPresenter auxiliaryPresenter) {
    instance.auxiliaryPresenter = auxiliaryPresenter;
  }

  public static void injectMaterialManager(AuxiliaryFragment instance,
      MaterialManager materialManager) {
    instance.materialManager = materialManager;
  }
}
