/*
 * Presenter contract for one process route: create one from name, process ids and remark; load by
 * id; save changes by id.
 */
package com.cytatix.operator.biz.more.setting.process.route;

import com.cytatix.operator.base.Presenter;

import java.util.List;

public interface ProcessRouteDetailPresenter extends Presenter<ProcessRouteDetailView> {
    void addProcessRoute(String name, List<Long> processIds, String remark);

    void loadDetail(long routeId);

    void saveProcessRoute(long routeId, String name, List<Long> processIds, String remark);
}
