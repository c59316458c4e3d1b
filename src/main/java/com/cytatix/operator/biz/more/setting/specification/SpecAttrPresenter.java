/*
 * Presenter contract for the spec attribute screen, bound to SpecAttrView, adding spec loading.
 */
package com.cytatix.operator.biz.more.setting.specification;

import com.cytatix.operator.base.Presenter;

public interface SpecAttrPresenter extends Presenter<SpecAttrView>{
    void loadSpecs();

}
