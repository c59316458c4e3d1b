package com.cytatix.operator.biz.more.setting.salesetting.pricedetail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CorporationMultiPrice;

import java.util.List;

/**
 * Display callbacks for the multi-price screen. Delete and sort results are reported per price
 * id.
 */
public interface MultiPriceManagerView extends BaseView {
  void onSubmitFailed();

  void showMultiPrices(List<CorporationMultiPrice> prices);

  void showAddSuccess();

  void showSortSaved(long multiPriceId, int priceSort);

  void showDeleteSuccess(long multiPriceId);

  void showEmptyState();

  void showSaveSuccess(CorporationMultiPrice multiPrice);
}
