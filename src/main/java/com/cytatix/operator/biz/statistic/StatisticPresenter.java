/*
 * Supplies the statistic screen with fixed date-range and sort option lists, built from string
 * resources through the attached view. It also loads rank categories asynchronously and hands them
 * to the view on success. Each getter builds a new list on every call, so a caller may change its
 * items without affecting later calls.
 */
package com.cytatix.operator.biz.statistic;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.RankProductCategory;
import com.cytatix.operator.utils.DatePickerUtil;

import java.util.ArrayList;
import java.util.List;

import selection.SelectableItem;

@Deprecated
public class StatisticPresenter extends BasePresenter<StatisticActivity> {

    /**
     * Needs an attached view because the labels come from view.getString; the integer given with
     * each label is passed unchanged into DateRangeItem.
     */
    public List<DatePickerUtil.DateRangeItem> getDateOptions() {
        List<DatePickerUtil.DateRangeItem> options = new ArrayList<>();
        options.add(new DatePickerUtil.DateRangeItem(view.getString(R.string.today), false, 2));
        options.add(new DatePickerUtil.DateRangeItem(view.getString(R.string.last_day), false, 3));
        // Only this month is created preselected, which makes it the default date range.
        options.add(new DatePickerUtil.DateRangeItem(view.getString(R.string.this_month), true, 4));
        options.add(new DatePickerUtil.DateRangeItem(view.getString(R.string.season), false, 6));
        options.add(new DatePickerUtil.DateRangeItem(view.getString(R.string.this_year), false, 8));

        return options;
    }

    /**
     * 排序方式选项
     */
    public List<SelectableItem> getSortOptions() {
        List<SelectableItem> options = new ArrayList<>();
        // Each sort option starts unselected, so no sort order is preselected.
        options.add(new StatisticItem(view.getString(R.string.sale_number), "selectDeliverQuantity", false));
        options.add(new StatisticItem(view.getString(R.string.sale_amount), "receivable", false));
        options.add(new StatisticItem(view.getString(R.string.profit), "profit", false));
        options.add(new StatisticItem(view.getString(R.string.order_count), "orderCount", false));
        return options;
    }


    /**
     * 加载分类
     */
    public void loadRankCategories() {
        // The returned subscription is handed to addDisposable2 for the presenter to track; a
        // failure is ignored and leaves the view's current categories in place.
        addDisposable2(DIProvider.getShopManager().getReportManager().loadRankCategoryList(new Callback<List<RankProductCategory.Category>>() {
            @Override
            public void onSuccess(List<RankProductCategory.Category> categories) {
                view.setCategories(categories);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }
}
