/*
 * Creates MaterialCheckOutPresenter through newInstance with its no-argument constructor, leaving
 * its manager fields to MaterialCheckOutPresenterMembersInjector.
 */
package com.cytatix.operator.biz.materialRequisition.material.checkOut;

import javax.inject.Provider;

public final class MaterialCheckOutPresenterFactory implements Provider {
  @Override
  public MaterialCheckOutPresenter get() {
    throw new UnsupportedOperationException();
  }

  public static MaterialCheckOutPresenter newInstance() {
    return new MaterialCheckOutPresenter();
  }
}
