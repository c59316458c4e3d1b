/*
 * Presenter contract for the spec detail screen, bound to SpecDetailView.
 */
package com.cytatix.operator.biz.more.setting.specification;

import com.cytatix.operator.base.Presenter;

public interface SpecDetailPresenter extends Presenter<SpecDetailView> {
}
