/*
 * Presenter contract bound to AddDistributionView, receiving distribution info once it is loaded
 * and again once it is updated.
 */
package com.cytatix.operator.biz.delivery.express.distribution;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.DistributionInfo;

public interface AddDistributionPresenter extends Presenter<AddDistributionView> {
    void onDistributionLoaded(DistributionInfo info);

    void onDistributionUpdated(DistributionInfo info);
}
