/*
 * Loads product ranking pages through a paging source from the report manager and keeps search
 * history in the DataManager cache under one key. The first loadData call registers the request
 * and a callback that forwards results or errors to the fragment. Later calls only reload or
 * advance pages.
 */
package com.cytatix.operator.biz.statistic.product;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.ProductStat;
import com.cytatix.operator.remote.model.request.RankPageRequest;

import java.util.List;

@Deprecated
public class ProductStatisticPresenter extends BasePresenter<ProductStatisticFragment> {

  private PageLoader<ProductStat> dataSource;
  private ViewOption refreshRequest;

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stays null if loadData never ran, in which case there is no view option to remove.
    if (refreshRequest != null) {
      dataSource.delViewOption(refreshRequest);
    }
  }

  /**
   * The request argument is used only at first registration. The fragment always passes its one
   * rankRequest and edits that object's fields between calls.
   */
  public void loadData(boolean isFirstPage, RankPageRequest request) {
    if (dataSource == null) {
      dataSource = DIProvider.getShopManager().getReportManager().getProductStatPager();
      refreshRequest = dataSource.addViewOption(request, new Callback<ViewOption<ProductStat>>() {
        @Override
        public void onSuccess(ViewOption<ProductStat> statViewOption) {
          view.setProductList(statViewOption.data, statViewOption.getHasMore());
        }

        @Override
        public void onError(Throwable t) {
          view.showEmptyState();
        }
      });
    }

    // true calls reloadCurrent and false calls loadNextPage. Both results go to addDisposable2.
    if (isFirstPage) {
      addDisposable2(dataSource.reloadCurrent());
    } else {
      addDisposable2(dataSource.loadNextPage());
    }

  }

  public void clearSearchHistory() {
    DataManager.getInstance().removeCache("search.history.product.rank", false);
  }

  public List<String> getSearchHistory() {
    return DataManager.getInstance().loadList("search.history.product.rank", false);
  }

  public void saveSearchHistory(String text) {
    DataManager.getInstance().addRecentItem("search.history.product.rank", text, false);
  }
}
