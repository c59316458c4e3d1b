/*
 * Callbacks that SpecAttrPresenterImpl uses to deliver loaded specs, a spec detail, save results
 * and failures.
 */
package com.cytatix.operator.biz.more.setting.specification;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;

import java.util.List;

public interface SpecAttrView extends BaseView {
    /**
     * Receives null when loading fails.
     */
    void showSpecs(List<Spec> specs);

    void showDetailLoadError();

    void showSpecDetail(SpecDetail specDetail);

    void showSavedSpecDetail(SpecDetail specDetail);

    void showSaveError();

}
