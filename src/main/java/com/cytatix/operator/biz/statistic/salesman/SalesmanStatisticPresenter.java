/*
 * Loads staff statistics through one PageLoader, created on the first loadData call together with
 * a single registered view option. That option's callback sends results or errors back to the
 * fragment. Later calls reuse the registration and only choose between next page and reload.
 * onDestroy removes the option. Search history is a recent-item list in DataManager under one
 * fixed key.
 */
package com.cytatix.operator.biz.statistic.salesman;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.StaffStat;
import com.cytatix.operator.remote.model.request.RankPageRequest;

import java.util.List;

@Deprecated
public class SalesmanStatisticPresenter extends BasePresenter<SalesmanStatisticFragment> {

    /**
     * The pager and option stay null until the first loadData, so onDestroy checks pendingRequest
     * and skips removal when nothing was registered.
     */
    private PageLoader<StaffStat> dataSource;
    private ViewOption<StaffStat> pendingRequest;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pendingRequest != null) {
            dataSource.delViewOption(pendingRequest);
        }
    }

    public void loadData(boolean loadLater, RankPageRequest requestParams) {
        if (null == dataSource) {
            dataSource = DIProvider.getShopManager().getReportManager().getStaffStatPager();
            // requestParams is registered only once. Later calls depend on the fragment changing
            // that same object, because a different request passed later is never registered.
            pendingRequest = dataSource.addViewOption(requestParams, new Callback<ViewOption<StaffStat>>() {
                @Override
                public void onSuccess(ViewOption<StaffStat> res) {
                    view.showRankData(res.data, res.getHasMore());
                }

                @Override
                public void onError(Throwable t) {
                    // 空态处理
                    view.updateEmptyState();
                }
            });
        }

        // true loads the next page (first load, load-more). false reloads from the first page
        // (pull-down, new filter or search).
        if (loadLater) {
            addDisposable2(dataSource.loadNextPage());
        } else {
            addDisposable2(dataSource.reloadCurrent());
        }
    }

    /**
     * get, save and clear all use this key, so they touch the same stored list.
     */
    private static final String SEARCH_HISTORY_KEY = "search.history.salesman.rank";

    public List<String> getSearchHistory() {
        return DataManager.getInstance().loadList(SEARCH_HISTORY_KEY, false);
    }

    public void saveSearchHistory(String query) {
        DataManager.getInstance().addRecentItem(SEARCH_HISTORY_KEY, query, false);
    }

    public void clearSearchHistory() {
        DataManager.getInstance().removeCache(SEARCH_HISTORY_KEY, false);
    }

}
