/*
 * Creates the presenter through its constructor only, so dataManager remains unset until injected.
 */
package com.cytatix.operator.biz.more.setting.specification;

public final class SpecAttrPresenterFactory {
    public static SpecAttrPresenterImpl newInstance() {
        return new SpecAttrPresenterImpl();
    }
}
