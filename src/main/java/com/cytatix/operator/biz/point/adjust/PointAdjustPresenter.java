/*
 * Presenter contract for point adjustment, bound to PointAdjustView: it loads a customer's points
 * by id and submits an AdjustPoint.
 */
package com.cytatix.operator.biz.point.adjust;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.AdjustPoint;

public interface PointAdjustPresenter extends Presenter<PointAdjustView> {
    void loadCustomerPoint(long customerId);

    void adjustPoints(AdjustPoint adjustPoint);

}
