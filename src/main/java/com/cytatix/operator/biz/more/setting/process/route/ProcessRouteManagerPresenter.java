/*
 * Presenter contract for the route list: load a route page from a request with a refresh flag, and
 * delete a route by id along with its row position.
 */
package com.cytatix.operator.biz.more.setting.process.route;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.ProcessRoutePageRequest;

public interface ProcessRouteManagerPresenter extends Presenter<ProcessRouteManagerView> {
    void loadRoutePage(ProcessRoutePageRequest processRoutePageRequest, boolean refresh);

    void deleteRoute(long routeId, int position);
}
