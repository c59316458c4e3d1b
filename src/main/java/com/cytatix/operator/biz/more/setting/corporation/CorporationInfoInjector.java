/*
 * Lets the generated component inject members into a CorporationInfoActivity.
 */
package com.cytatix.operator.biz.more.setting.corporation;

public interface CorporationInfoInjector {
    void injectCorporationInfo(CorporationInfoActivity activity);
}
