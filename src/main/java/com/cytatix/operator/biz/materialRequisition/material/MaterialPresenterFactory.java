/*
 * Creates AccessoryCartPresenterImpl through newInstance using its no-argument constructor. Its
 * fields are filled separately by MaterialPresenterMembersInjector.
 */
package com.cytatix.operator.biz.materialRequisition.material;

import javax.inject.Provider;

public final class MaterialPresenterFactory implements Provider {
  @Override
  public AccessoryCartPresenterImpl get() {
    throw new UnsupportedOperationException();
  }

  public static AccessoryCartPresenterImpl newInstance() {
    return new AccessoryCartPresenterImpl();
  }
}
