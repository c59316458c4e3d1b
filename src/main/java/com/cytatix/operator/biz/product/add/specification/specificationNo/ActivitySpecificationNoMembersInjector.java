/*
 * Fills the specificationNoPresenter field of ActivitySpecificationNo: injectMembers takes one
 * presenter from the provider per call and passes it to the static injectFields, which writes the
 * field directly.
 */
package com.cytatix.operator.biz.product.add.specification.specificationNo;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivitySpecificationNoMembersInjector implements MembersInjector<ActivitySpecificationNo> {
  private final Provider<SpecificationNoPresenter> presenterProvider;

  public ActivitySpecificationNoMembersInjector(Provider<SpecificationNoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ActivitySpecificationNo instance) {
    injectFields(instance, presenterProvider.get());
  }


    public static void injectFields(ActivitySpecificationNo instance,
                                    SpecificationNoPresenter presenter) {
        instance.specificationNoPresenter = presenter;
    }

}
