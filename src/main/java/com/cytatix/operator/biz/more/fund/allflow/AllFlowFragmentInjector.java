/*
 * Entry point through which the fragment component fills AllFlowFragment's fields.
 */
package com.cytatix.operator.biz.more.fund.allflow;

public interface AllFlowFragmentInjector {

    void inject(AllFlowFragment allFlowFragment);
}
