/*
 * Declares the single method through which a component fills a MarketingActivity's injected
 * fields.
 */
package com.cytatix.operator.biz.statistic;

public interface MarketingActivityInjector {
    void injectMarketingActivity(MarketingActivity marketingActivity);
}
