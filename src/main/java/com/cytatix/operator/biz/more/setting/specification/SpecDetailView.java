/*
 * Receives the save result from SpecDetailPresenterImpl: the saved detail, or an error.
 */
package com.cytatix.operator.biz.more.setting.specification;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.SpecDetail;

public interface SpecDetailView extends BaseView {

    void showSaveSuccess(SpecDetail specDetail);

    void showSaveError();
}
