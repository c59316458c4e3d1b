package com.cytatix.operator.biz.materialRequisition.order;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.remote.model.request.AccessoryOrderPageRequest;

import java.util.List;

import menu.FilterOption;

/**
 * Presenter contract for the material order list: paged loading with an optional progress
 * indicator, refresh, and the date ranges and integer-keyed tabs offered as filters.
 */
public interface MaterialOrderPresenter extends Presenter<MaterialOrderView> {
    void loadOrders(AccessoryOrderPageRequest pageRequest, boolean showProgress);

    void refresh();

    List<DateRangeItem> getDateOptions();

    List<FilterOption<Integer>> getTabs();
}
