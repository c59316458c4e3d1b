/*
 * View contract whose only own callback reports a finished save.
 */
package com.cytatix.operator.biz.delivery.express.distribution;

import com.cytatix.operator.base.BaseView;

public interface AddDistributionView extends BaseView {
    void onSaveSuccess();
}
