/*
 * Loads customer ranking pages for CustomerStatisticFragment through a pager from the report
 * manager. On the first load it registers one view option whose callback sends results or failures
 * back to the fragment. A refresh reloads the current page, while a load-more fetches the next
 * page. The presenter also listens on EventBus for customer updates and reloads after a delay, and
 * it keeps the ranking's search history in DataManager under one cache key.
 */
package com.cytatix.operator.biz.statistic.customer;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.CustomerStat;
import com.cytatix.operator.remote.model.request.RankPageRequest;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class CustomerStatisticPresenter extends BasePresenter<CustomerStatisticFragment> {

    private PageLoader<CustomerStat> pager;
    /**
     * Handle returned by addViewOption; onDestroy removes it from the pager.
     */
    private ViewOption rankDataSource;

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Null if loadPage never ran, because the option is registered only on the first load.
        if (rankDataSource != null) {
            pager.delViewOption(rankDataSource);
        }
    }

    /**
     * @param refresh 是否重新刷新
     */
    public void loadPage(boolean refresh, RankPageRequest request) {
        // Registration happens once, on the first call; later requests are not registered again,
        // which is why the fragment keeps changing one request object.
        if (pager == null) {
            pager = DIProvider.getShopManager().getReportManager().getCustomerStatPager();
            rankDataSource = pager.addViewOption(request, new Callback<ViewOption<CustomerStat>>() {
                @Override
                public void onSuccess(ViewOption<CustomerStat> result) {
                    view.showCustomers(result.data, result.getHasMore());
                }

                @Override
                public void onError(Throwable e) {
                    view.updateEmptyState();
                }
            });
        }

        if (refresh) {
            addDisposable2(pager.reloadCurrent());
        } else {
            addDisposable2(pager.loadNextPage());
        }
    }

    @Override
    public void attachView(CustomerStatisticFragment view) {
        super.attachView(view);
        EventBus.getDefault().register(this);
    }

    private void refreshData() {
        pager.reloadCurrent();
    }

    @Subscribe
    public void onCustomerUpdate(CorporationManager.CustomerEvent event) {
        // Each customer event schedules its own reload of the current page on the main thread
        // after a delay of 500, tracked through addDisposable2.
        addDisposable2(TaskDispatcher.getInstance().scheduleOnMain(this::refreshData, 500L));
    }

    public void clearSearchHistory() {
        // All three history methods use the key search.history.customer.rank, so clearing removes
        // exactly what saveSearchHistory added.
        DataManager.getInstance().removeCache("search.history.customer.rank", false);
    }

    public List<String> getSearchHistory() {
        return DataManager.getInstance().loadList("search.history.customer.rank", false);
    }

    public void saveSearchHistory(String text) {
        DataManager.getInstance().addRecentItem("search.history.customer.rank", text, false);
    }
}
