/*
 * Fills two fields of StockCountSearchProductListFragment: the search presenter, taken from its
 * provider at injection time, and the provider of the stock product detail presenter, stored as it
 * is. The static setters let other injection code assign each field on its own.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockCountSearchProductListFragmentMembersInjector implements MembersInjector<StockCountSearchProductListFragment> {
  private final Provider<SearchProductPresenterImpl> _presenterProvider;
  private final Provider<StockProductDetailPresenter> presenterProviderProvider;

  public StockCountSearchProductListFragmentMembersInjector(Provider<SearchProductPresenterImpl> _presenterProvider, Provider<StockProductDetailPresenter> presenterProviderProvider) {
    this._presenterProvider = _presenterProvider;
    this.presenterProviderProvider = presenterProviderProvider;
  }

  @Override
  public void injectMembers(StockCountSearchProductListFragment instance) {
    // The search presenter is resolved now, so the fragment holds one instance for its lifetime
    // unless it is injected again.
    injectPresenter(instance, _presenterProvider.get());
    // The Provider itself is stored rather than an instance, so the fragment decides when to call
    // get.
    injectPresenterProvider(instance, presenterProviderProvider);
  }

    public static void injectPresenter(StockCountSearchProductListFragment instance, SearchProductPresenterImpl presenter) {
        instance.searchProductPresenter = presenter;
    }

    public static void injectPresenterProvider(StockCountSearchProductListFragment instance, Provider<StockProductDetailPresenter> presenterProvider) {
        instance.stockProductDetailPresenterProvider = presenterProvider;
    }
}
