/*
 * Fetches operator statistics from the remote API and hands results to Callback objects. Paged
 * rankings and the sale flow go through four PageLoader fields, each casting the incoming request
 * to the type its API method takes. Each other statistic has a load method that builds a parameter
 * map and wraps it with KpOperatorApiManager.create. The call then runs with scheduling inherited
 * from BasePresenter, and a static dispatch helper passes the result on. Intake and sale summaries
 * first merge yearly and monthly rows into one list, and every load method returns its Disposable
 * so the caller can cancel the request.
 */
package com.cytatix.operator.manager;

import app.callback.BasePresenter;
import app.callback.Callback;
import app.callback.PageLoader;

import com.cytatix.operator.pojo.CustomerStat;
import com.cytatix.operator.pojo.InStockSummary;
import com.cytatix.operator.pojo.ProductStat;
import com.cytatix.operator.pojo.RankProductCategory;
import com.cytatix.operator.pojo.SaleFlow;
import com.cytatix.operator.pojo.SaleParticular;
import com.cytatix.operator.pojo.SaleSummary;
import com.cytatix.operator.pojo.SaleSummaryEntity;
import com.cytatix.operator.pojo.StaffStat;
import com.cytatix.operator.pojo.TodaySummaryStatistic;
import com.cytatix.operator.pojo.WarningSummary;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.RankPageRequest;
import com.cytatix.operator.remote.model.request.SaleFlowPageRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 统计相关的业务处理
 */
public class StatisticManager extends BasePresenter {


    /**
     * 产品排行数据分批加载的读取器
     */
    private PageLoader<ProductStat> productStatPager = new PageLoader<ProductStat>("StatisticManager") {
        // The cast assumes callers of this pager pass a RankPageRequest; any other PageRequest
        // subtype fails here with ClassCastException.
        @Override
        public Observable<ApiRespPageList<ProductStat>> requestPage(PageRequest request) {
            return apiProvider.get().getProdStatPageList((RankPageRequest) request);
        }
    };

    /**
     * 客户排行数据分批加载的读取器
     */
    private PageLoader<CustomerStat> customerStatPager = new PageLoader<CustomerStat>("StatisticManager") {
        @Override
        public Observable<ApiRespPageList<CustomerStat>> requestPage(PageRequest request) {
            return apiProvider.get().getCustStatPageList((RankPageRequest) request);
        }
    };

    /**
     * 员工排行数据分批加载的读取器
     */
    private PageLoader<StaffStat> staffStatPager = new PageLoader<StaffStat>("StatisticManager") {
        @Override
        public Observable<ApiRespPageList<StaffStat>> requestPage(PageRequest request) {
            return apiProvider.get().getStaffStatPageList((RankPageRequest) request);
        }
    };

    /**
     * 销售流水数据分批加载的读取器
     */
    private PageLoader<SaleFlow> saleFlowPager = new PageLoader<SaleFlow>("StatisticManager") {
        @Override
        public Observable<ApiRespPageList<SaleFlow>> requestPage(PageRequest request) {
            // Unlike the three ranking pagers, this one needs a SaleFlowPageRequest, or the cast
            // throws ClassCastException.
            return apiProvider.get().getSaleFlowPageList((SaleFlowPageRequest) request);
        }
    };

    /**
     * Each getter returns the same loader instance every time, so whatever state the loader keeps
     * is shared by all its callers.
     */
    public PageLoader<ProductStat> getProductStatPager() {
        return productStatPager;
    }

    public PageLoader<CustomerStat> getCustomerStatPager() {
        return customerStatPager;
    }

    public PageLoader<StaffStat> getStaffStatPager() {
        return staffStatPager;
    }

    public PageLoader<SaleFlow> getSaleFlowPager() {
        return saleFlowPager;
    }

    /**
     * Unwraps the list payload before handing it on; with a null callback the result is silently
     * dropped.
     */
    private static void dispatchWarningSummary(Callback<List<WarningSummary>> callback, ApiRespList<WarningSummary> apiRespList) throws Exception {
        if (callback != null) {
            callback.onSuccess(apiRespList.data);
        }
    }

    /**
     * 加载预警汇总信息
     */
    public Disposable loadWarningSummary(Callback<List<WarningSummary>> callback) {
        // No query parameters, but the empty map still goes through KpOperatorApiManager.create
        // like the other requests.
        Map params = new HashMap<>();

        // subscribeOn runs the request on the presenter's scheduler and observeOn moves delivery
        // to the Android main thread; request errors go to SimpleErrorConsumer instead of the
        // dispatcher.
        return apiProvider.get().getWarningSummary(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiRespList -> dispatchWarningSummary(callback, apiRespList), new SimpleErrorConsumer(callback));
    }


    /**
     * Passes the whole ApiRespList rather than its data field, matching the callback's declared
     * type.
     */
    private static void dispatchInStockParticular(Callback callback, ApiRespList<InStockSummary.InStockSummaryEntity> apiRespList) throws Exception {
        if (callback != null) {
            callback.onSuccess(apiRespList);
        }
    }

    /**
     * 加载入库详情
     */
    public Disposable loadInStockParticular(int year, int month, Callback<ApiRespList<InStockSummary.InStockSummaryEntity>> callback) {
        Map params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);

        // Scheduling here comes from BasePresenter's applySchedulersTransformer instead of
        // explicit subscribeOn and observeOn calls.
        return apiProvider.get().getInStockParticular(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(apiResponseList -> dispatchInStockParticular(callback, apiResponseList), new SimpleErrorConsumer(callback));
    }

    private static void dispatchInStockSummary(Callback callback, InStockSummary summary) throws Exception {
        if (callback != null) {
            callback.onSuccess(summary);
        }
    }

    /**
     * 加载入库综合信息
     */
    public Disposable loadInStockSummary(Callback<InStockSummary> callback) {
        Map params = new HashMap<>();

        // The merge runs before observeOn, so it happens before delivery switches to the main
        // thread; an exception it throws, such as from null data, reaches SimpleErrorConsumer
        // through RxJava's error path.
        return apiProvider.get().getInStockSummary(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .map(StatisticManager::mergeInStockLists)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(summary -> dispatchInStockSummary(callback, summary), new SimpleErrorConsumer(callback));
    }

    /**
     * 将每条年度统计与其后所属的月度统计依次合并为一个列表
     */
    private static InStockSummary mergeInStockLists(ApiResp<InStockSummary> response) throws Exception {
        // Month rows must not rise in month within one year, because a rise marks the next year.
        // Example: years [A, B], months [3, 2, 1, 12, 11]. Pass A adds A, 3, 2, 1, sees 1 < 12 and
        // trims to [12, 11]; pass B adds B and 12, stops before the last row and trims to [11];
        // addAll then gives A, 3, 2, 1, B, 12, 11.
        List<InStockSummary.InStockSummaryEntity> yearMonthList = new ArrayList<>();
        List<InStockSummary.InStockSummaryEntity> yearStockOrderStatsList = response.data.yearStockOrderStatsList;
        List<InStockSummary.InStockSummaryEntity> monthStockOrderStatsList = response.data.monthStockOrderStatsList;
        // If either list is empty, nothing is merged and yearMonthList is still set, to an empty
        // list.
        if (yearStockOrderStatsList.size() > 0 && monthStockOrderStatsList.size() > 0) {
            for (int i = 0; i < yearStockOrderStatsList.size(); ++i) {
                yearMonthList.add(yearStockOrderStatsList.get(i));

                int j = 0;
                // Stops one short of the end because each step compares row j with row j + 1; the
                // final row is left for the trim and a later pass or the addAll.
                for (; j < monthStockOrderStatsList.size() - 1; ++j) {
                    yearMonthList.add(monthStockOrderStatsList.get(j));
                    // 下一条月份变大表示进入下一年度，从下一条开始截取
                    if (monthStockOrderStatsList.get(j).month < monthStockOrderStatsList.get(j + 1).month) {
                        // Moves past the row just added so the trim starts at the first month of
                        // the next year.
                        ++j;
                        break;
                    }
                }
                // Drops the rows already emitted; the new value is a subList view of the previous
                // list.
                monthStockOrderStatsList = monthStockOrderStatsList.subList(j, monthStockOrderStatsList.size());
            }
            // Appends month rows left after the last year, including the final row the inner loop
            // never adds itself.
            yearMonthList.addAll(monthStockOrderStatsList);
        }
        // The merged list is written onto the response's own data object, which is what gets
        // returned.
        response.data.yearMonthList = yearMonthList;

        return response.data;
    }

    private static void dispatchSaleSummary(Callback callback, SaleSummary summary) throws Exception {
        if (callback != null) {
            callback.onSuccess(summary);
        }
    }

    /**
     * 将每条年度统计与其后所属的月度统计依次合并为一个列表
     */
    private static SaleSummary mergeSaleLists(ApiResp<SaleSummary> response) throws Exception {
        // Same year-then-months interleaving as mergeInStockLists, applied to sale rows, with the
        // same ordering rule for months.
        List<SaleSummaryEntity> yearMonthList = new ArrayList<>();
        List<SaleSummaryEntity> yearSaleStatsList = response.data.yearSaleStatsList;
        List<SaleSummaryEntity> monthSaleStatsList = response.data.monthSaleStatsList;
        if (yearSaleStatsList.size() > 0 && monthSaleStatsList.size() > 0) {
            for (int i = 0; i < yearSaleStatsList.size(); ++i) {
                yearMonthList.add(yearSaleStatsList.get(i));
                int j = 0;
                for (; j < monthSaleStatsList.size() - 1; ++j) {
                    yearMonthList.add(monthSaleStatsList.get(j));
                    // 下一条月份变大表示进入下一年度，从下一条开始截取
                    if (monthSaleStatsList.get(j).month < monthSaleStatsList.get(j + 1).month) {
                        ++j;
                        break;
                    }
                }
                monthSaleStatsList = monthSaleStatsList.subList(j, monthSaleStatsList.size());
            }
            yearMonthList.addAll(monthSaleStatsList);
        }
        response.data.yearMonthList = yearMonthList;

        return response.data;
    }

    /**
     * 加载销售综合信息
     */
    public Disposable loadSaleSummary(Callback<SaleSummary> callback) {
        Map params = new HashMap<>();

        // Mirrors loadInStockSummary: fetch, merge off the main thread, then dispatch on the main
        // thread.
        return apiProvider.get().getSaleSummary(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .map(StatisticManager::mergeSaleLists)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(summary -> dispatchSaleSummary(callback, summary), new SimpleErrorConsumer(callback));
    }

    /**
     * Delivers only the data field, so the callback never sees the response wrapper.
     */
    private static void dispatchSaleParticular(Callback callback, ApiResp<SaleParticular> summary) throws Exception {
        if (callback != null) {
            callback.onSuccess(summary.data);
        }
    }

    /**
     * 加载销售的详情
     */
    public Disposable loadSaleParticular(int year, int month, Callback<SaleParticular> callback) {
        Map params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);

        return apiProvider.get().getSaleParticular(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(apiResponse -> dispatchSaleParticular(callback, apiResponse), new SimpleErrorConsumer(callback));
    }


    /**
     * No null check here, so this callback must be non-null; only the category list inside data is
     * delivered.
     */
    private static void dispatchRankCategoryList(Callback callback, ApiResp<RankProductCategory> categoryApiResp) throws Exception {
        callback.onSuccess(categoryApiResp.data.list);
    }

    /**
     * 加载排行分类列表
     */
    public Disposable loadRankCategoryList(Callback<List<RankProductCategory.Category>> callback) {
        Map params = new HashMap<>();

        return apiProvider.get().getRankCategoryList(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(apiResp -> dispatchRankCategoryList(callback, apiResp), new SimpleErrorConsumer(callback));
    }

    /**
     * Also calls the callback without a null check, so it must be non-null.
     */
    private static void dispatchTodaySummary(Callback callback, ApiResp<TodaySummaryStatistic> apiResp) throws Exception {
        callback.onSuccess(apiResp.data);
    }

    /**
     * 加载今日统计信息
     */
    public Disposable loadTodaySummary(Callback<TodaySummaryStatistic> callback) {
        // Empty parameter map; this request takes no filters.
        Map params = new HashMap();

        return apiProvider.get().getTodaySummaryStat(KpOperatorApiManager.create(params))
                .compose(applySchedulersTransformer())
                .subscribe(apiResp -> dispatchTodaySummary(callback, apiResp), new SimpleErrorConsumer(callback));
    }
}
