package com.cytatix.operator.biz.more.setting.process.route;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProcessRouteDetail;

/**
 * The detail presenter ends a load with either an empty state or a ProcessRouteDetail.
 */
public interface ProcessRouteDetailView extends BaseView {
    void finishWithResult();

    void showProcessRouteDetail(ProcessRouteDetail processRouteDetail);

    /**
     * Shows the loading dialog (provided by the activity's BaseBindingActivity).
     */
    void showLoading(String msg);
}
