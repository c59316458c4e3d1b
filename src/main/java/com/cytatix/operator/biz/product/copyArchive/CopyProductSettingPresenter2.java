/*
 * Presenter contract bound to CopyProductSettingView that adds no methods of its own.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.Presenter;

public interface CopyProductSettingPresenter2 extends Presenter<CopyProductSettingView> {

}
