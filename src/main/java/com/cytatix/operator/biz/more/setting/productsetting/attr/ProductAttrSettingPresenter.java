/*
 * Presenter contract for the attribute settings screen: reload its data and look up an attribute's
 * id from its name, returned as a boxed Integer.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr;

import com.cytatix.operator.base.Presenter;

public interface ProductAttrSettingPresenter extends Presenter<ProductAttrSettingView> {
    void reload();

    Integer getAttrIdByName(String attrKey);
}
