/*
 * Presenter over BaseView with no members of its own, which the injector can build through its
 * @Inject constructor.
 */
package com.cytatix.operator.common.scan.jointmall;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;

import javax.inject.Inject;

public final class JointMallModel extends BasePresenter<BaseView> {
    @Inject
    public JointMallModel() {
    }
}
