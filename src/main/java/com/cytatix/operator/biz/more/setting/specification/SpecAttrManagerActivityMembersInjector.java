/*
 * Assigns the given presenter directly into the activity's specAttrPresenter field, with no
 * checks.
 */
package com.cytatix.operator.biz.more.setting.specification;

public final class SpecAttrManagerActivityMembersInjector {

    public static void injectPresenter(SpecAttrManagerActivity instance, SpecAttrPresenterImpl specGroupPresenter) {
        instance.specAttrPresenter = specGroupPresenter;
    }
}
