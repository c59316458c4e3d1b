/*
 * Creates InvalidBindWeChatPresenterImpl through its no-argument constructor, one new object per
 * get call. corpManager is left unset for InvalidBindWeChatPresenterMembersInjector to fill.
 */
package com.cytatix.operator.biz.customer.detail;

import javax.inject.Provider;

public final class InvalidBindWeChatPresenterFactory implements Provider {
  @Override
  public InvalidBindWeChatPresenterImpl get() {
    return newInstance();
  }

  public static InvalidBindWeChatPresenterImpl newInstance() {
    return new InvalidBindWeChatPresenterImpl();
  }
}
