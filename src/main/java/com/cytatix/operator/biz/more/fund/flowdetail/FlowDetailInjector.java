/*
 * Component contract that FlowDetailBaseActivity casts its generated component to, so it can
 * inject a FlowDetailActivity.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

public interface FlowDetailInjector {
    void inject(FlowDetailActivity instance);
}
