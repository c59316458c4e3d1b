/*
 * Presenter contract for the multi-price screen: it loads, adds, saves, deletes by id and reorders
 * price entries, reporting to a MultiPriceManagerView.
 */
package com.cytatix.operator.biz.more.setting.salesetting.pricedetail;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.CorporationMultiPrice;

public interface MultiPriceManagerPresenter extends Presenter<MultiPriceManagerView> {
  void loadMultiPrices();

  void deleteMultiPrice(long multiPriceId);

  /**
   * Takes an existing CorporationMultiPrice plus the same five values that addMultiPrice takes on
   * their own.
   */
  void saveMultiPrice(CorporationMultiPrice multiPrice, String name, int decimalRule, int numPrecision, double priceRatio, int priceRatioType);

  void addMultiPrice(String name, int decimalRule, int numPrecision, double priceRatio, int priceRatioType);

  /**
   * Takes the same id and sort pair that MultiPriceManagerView.showSortSaved receives.
   */
  void sortMultiPrice(long multiPriceId, int previousPriceSort);
}
