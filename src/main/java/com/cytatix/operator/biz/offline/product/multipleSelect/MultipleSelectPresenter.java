/*
 * Presenter for the multiple-select screen with no behaviour beyond BasePresenter; its empty
 * injectable constructor lets the injector create it.
 */
package com.cytatix.operator.biz.offline.product.multipleSelect;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;

import javax.inject.Inject;

public class MultipleSelectPresenter extends BasePresenter<BaseView> implements OfflineProductPresenter {
    @Inject
    MultipleSelectPresenter() {
    }
}
