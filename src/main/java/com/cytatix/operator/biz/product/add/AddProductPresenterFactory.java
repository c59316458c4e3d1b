package com.cytatix.operator.biz.product.add;

import javax.inject.Provider;

public final class AddProductPresenterFactory implements Provider<AddProductPresenter> {
  public static AddProductPresenter createPresenter() {
    return new AddProductPresenter();
  }
}
