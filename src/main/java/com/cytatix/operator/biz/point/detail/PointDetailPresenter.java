/*
 * Presenter contract for point details, bound to PointDetailView: loadDetails takes a
 * PointDetailRequest plus a refresh flag, and getDateFilters supplies the DateRangeItem choices.
 */
package com.cytatix.operator.biz.point.detail;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.remote.model.request.PointDetailRequest;

import java.util.List;

public interface PointDetailPresenter extends Presenter<PointDetailView> {
    void loadDetails(PointDetailRequest detailRequest, boolean refresh);

    List<DateRangeItem> getDateFilters();
}
