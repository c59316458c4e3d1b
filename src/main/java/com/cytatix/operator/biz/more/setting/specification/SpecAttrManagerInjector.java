/*
 * The generated component is cast to this contract when HiltSpecAttrActivity injects its activity.
 */
package com.cytatix.operator.biz.more.setting.specification;

public interface SpecAttrManagerInjector {

    void injectActivity(SpecAttrManagerActivity activity);
}
