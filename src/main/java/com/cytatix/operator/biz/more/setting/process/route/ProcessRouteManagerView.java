/*
 * View callbacks for the route list: it shows a page of routes with a refresh flag, ends the
 * refresh indicator, drops a deleted row by position, and shows a loading dialog.
 */
package com.cytatix.operator.biz.more.setting.process.route;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProcessRoute;

import java.util.List;

public interface ProcessRouteManagerView extends BaseView {
    void finishRefresh();

    void showRoutes(List<ProcessRoute> routes, boolean refresh);

    void onRouteDeleted(int position);

    /**
     * Shows the loading dialog (provided by the activity's BaseBindingActivity).
     */
    void showLoading(String msg);
}
