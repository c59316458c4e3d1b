/*
 * Creates a SearchPresenter through its no-argument constructor. Its manager fields are left for
 * SearchPresenterMembersInjector to fill.
 */
package com.cytatix.operator.biz.search;

import javax.inject.Provider;

public final class SearchPresenterFactory implements Provider {
  @Override
  public SearchPresenter get() {
    return newInstance();
  }

  public static SearchPresenter newInstance() {
    return new SearchPresenter();
  }
}
