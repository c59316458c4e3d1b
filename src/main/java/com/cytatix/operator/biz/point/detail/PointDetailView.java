/*
 * View callbacks for point details: a summary of four totals (consume, refund, reward, revoke), a
 * list of details with a hasMore flag, and an empty state.
 */
package com.cytatix.operator.biz.point.detail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.remote.model.request.PointDetail;

import java.util.List;

public interface PointDetailView extends BaseView {
    void showSummary(double pointConsume, double pointRefund, double pointReward, double pointRevoke);

    void showDetails(List<PointDetail> details, boolean hasMore);

    void showEmpty();
}
