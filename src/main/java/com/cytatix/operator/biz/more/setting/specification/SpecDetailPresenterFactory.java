/*
 * Creates the presenter through its constructor alone, leaving dataManager unset until it is
 * injected.
 */
package com.cytatix.operator.biz.more.setting.specification;

public final class SpecDetailPresenterFactory {
    public static SpecDetailPresenterImpl newInstance() {
        return new SpecDetailPresenterImpl();
    }
}
